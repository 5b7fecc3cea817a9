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
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the states of the user agreement approval, the GDPR approval and the user data, each
 * starting at Idle.
 */
public final class ContractViewModel extends ViewModel {
    public final MutableStateFlow dataState;
    public final MutableStateFlow userAgreementApprovalState;
    public final MutableStateFlow gdprApprovalState;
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
        this.gdprApprovalState = StateFlowKt.MutableStateFlow(idle);
        this.userAgreementApprovalState = StateFlowKt.MutableStateFlow(idle);
        this.dataState = StateFlowKt.MutableStateFlow(idle);
    }
}
