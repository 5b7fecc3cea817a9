package app.onboarding.steps;

import kotlin.jvm.internal.Intrinsics;
import app.sync.CouponRepository;
import app.sync.GiftRepository;
import app.sync.ProductRepository;
import app.sync.UserRepository;

import app.data.PreferencesRepository;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;

import app.sync.ContractRepository;

import resource.Resource.Idle;

/**
 * Holds loading, error and data states, each starting at IdleResource.
 */
public final class ContractViewModel extends ViewModel {
    public final MutableStateFlow dataState;
    public final MutableStateFlow errorState;
    public final MutableStateFlow loadingState;
    public final ContractRepository tracker;
    public final UserRepository remoteSource;
    public final PreferencesRepository preferenceStorage;
    public final GiftRepository accountRepository;
    public final CouponRepository couponRepository;
    public final ProductRepository productRepository;
    /**
     * The approval the backend asked for (ErrorCodeType 57102 or 57104), from ContractActivity's
     * intent.
     */
    public int errorCode;

    public ContractViewModel(ContractRepository j1, UserRepository remoteSource, PreferencesRepository preferencesRepository, GiftRepository giftRepository, CouponRepository couponRepository, ProductRepository productRepository) {
        super();
        // Only these three dependencies are checked; j1, remoteSource and giftRepository are
        // stored as given.
        Intrinsics.checkNotNullParameter(preferencesRepository, "preferenceStorage");
        Intrinsics.checkNotNullParameter(couponRepository, "couponRepository");
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        this.tracker = j1;
        this.remoteSource = remoteSource;
        this.preferenceStorage = preferencesRepository;
        this.accountRepository = giftRepository;
        this.couponRepository = couponRepository;
        this.productRepository = productRepository;
        // All three states start from the same Idle.INSTANCE, so they begin equal.
        Idle idle = Idle.INSTANCE;
        this.loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(idle);
        this.errorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(idle);
        this.dataState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(idle);
    }
}
