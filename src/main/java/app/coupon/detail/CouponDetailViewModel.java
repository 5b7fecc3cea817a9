package app.coupon.detail;

import app.sync.CouponRepository;

import androidx.lifecycle.a0_2;

import coroutines.flow.FlowUtils;
import flow.StateHolder;
import resource.Initial;
import runtime.NullChecks;

/**
 * State for the coupon detail screen; both flows start at Initial until a result arrives.
 */
public final class CouponDetailViewModel extends a0_2 {

    // --------------------------------------------------------------------------------------------
    // fields

    public final CouponRepository couponRepository;
    public final StateHolder couponResultFlow;
    public final StateHolder salePointsFlow;
    /**
     * isFavorite flips only after a toggle succeeds, and hasLoaded is set at the same moment.
     */
    public boolean isFavorite;
    public boolean hasLoaded;

    // --------------------------------------------------------------------------------------------
    // constructors

    public CouponDetailViewModel(CouponRepository couponRepository) {
        NullChecks.checkParameter("couponRepository", couponRepository);
        this.couponRepository = couponRepository;
        Initial initial = Initial.INSTANCE;
        this.couponResultFlow = FlowUtils.mutableStateFlow(initial);
        this.salePointsFlow = FlowUtils.mutableStateFlow(initial);
    }
}
