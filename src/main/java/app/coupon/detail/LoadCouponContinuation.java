/*
 * Continuation for CouponDetailFragment.loadCoupon. When resumed it stores the value in result,
 * sets the top bit of state and calls loadCoupon again with itself. The lower bits of state stay
 * as loadCoupon left them, and result carries the resumed value back into that call.
 */
package app.coupon.detail;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("ALL")
public final class LoadCouponContinuation extends ContinuationImpl {

    // --------------------------------------------------------------------------------------------
    // fields
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public LoadCouponContinuation(CouponDetailFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    // MAIN
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is Integer.MIN_VALUE, so only the sign bit is set and the other bits keep
        // their value.
        this.state |= 0x80000000;
        // Hands on what the re-entered call returns: its result, or suspension.
        return CouponDetailFragment.loadCoupon(this.fragment, this);
    }

    // --------------------------------------------------------------------------------------------
    public Object result;
    public int state;
}
