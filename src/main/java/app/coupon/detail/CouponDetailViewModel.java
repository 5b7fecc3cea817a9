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
     * isFavorite flips only after a toggle succeeds, and hasLoaded is set at the same moment.
     */
    public boolean isFavorite;
    public boolean hasLoaded;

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
