/*
 * Continuation for CouponDetailFragment.loadSalePoints. When resumed it stores the value in
 * result, sets the top bit of state and calls loadSalePoints again with itself. The lower bits of
 * state are left as loadSalePoints set them, and result carries the resumed value back into that
 * call.
 */
package app.coupon.detail;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("ALL")
public final class SalePointsContinuation extends ContinuationImpl {

    // --------------------------------------------------------------------------------------------
    // fields
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public SalePointsContinuation(CouponDetailFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    // MAIN
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 sets only the sign bit, so the lower bits of state are kept.
        this.state |= 0x80000000;
        // The caller gets what the re-entered call returns: its result, or suspension.
        return CouponDetailFragment.loadSalePoints(this.fragment, this);
    }

    // --------------------------------------------------------------------------------------------
    public Object result;
    public int state;
}
