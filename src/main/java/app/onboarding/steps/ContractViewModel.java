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
    public final ContractRepository contractRepository;
    public final UserRepository userRepository;
    public final PreferencesRepository preferenceStorage;
    public final GiftRepository giftRepository;
    public final CouponRepository couponRepository;
    public final ProductRepository productRepository;
    /**
     * The approval the backend asked for (ErrorCodeType 57102 or 57104), from ContractActivity's
     * intent.
     */
    public int errorCode;

    public ContractViewModel(ContractRepository contractRepository, UserRepository userRepository, PreferencesRepository preferencesRepository, GiftRepository giftRepository, CouponRepository couponRepository, ProductRepository productRepository) {
        super();
        // Only these three dependencies are checked; contractRepository, userRepository and
        // giftRepository are stored as given.
        Intrinsics.checkNotNullParameter(preferencesRepository, "preferenceStorage");
        Intrinsics.checkNotNullParameter(couponRepository, "couponRepository");
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        this.contractRepository = contractRepository;
        this.userRepository = userRepository;
        this.preferenceStorage = preferencesRepository;
        this.giftRepository = giftRepository;
        this.couponRepository = couponRepository;
        this.productRepository = productRepository;
        // All three states start from the same Idle.INSTANCE, so they begin equal.
        Idle idle = Idle.INSTANCE;
        this.loadingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(idle);
        this.errorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(idle);
        this.dataState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(idle);
    }
}
