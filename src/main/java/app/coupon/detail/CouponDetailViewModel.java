package app.coupon.detail;

import app.sync.CouponRepository;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import resource.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * State for the coupon detail screen; both flows start at Resource.Idle until a result arrives.
 */
public final class CouponDetailViewModel extends ViewModel {

    // --------------------------------------------------------------------------------------------
    // fields

    public final CouponRepository couponRepository;
    public final MutableStateFlow couponResultFlow;
    public final MutableStateFlow salePointsFlow;
    /**
     * isUsed flips only after a mark succeeds, and hasMarked is set at the same moment.
     */
    public boolean isUsed;
    public boolean hasMarked;

    // --------------------------------------------------------------------------------------------
    // constructors

    public CouponDetailViewModel(CouponRepository couponRepository) {
        Intrinsics.checkNotNullParameter(couponRepository, "couponRepository");
        this.couponRepository = couponRepository;
        Resource.Idle initial = Resource.Idle.INSTANCE;
        this.couponResultFlow = StateFlowKt.MutableStateFlow(initial);
        this.salePointsFlow = StateFlowKt.MutableStateFlow(initial);
    }
}
