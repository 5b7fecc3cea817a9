/*
 * Holds resumption state for CouponsFragment.collectCouponsState. On resume it stores the value
 * and re-enters that method, passing itself as the continuation.
 */
package app.ui;

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CouponsFragmentContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CouponsFragment fragment;

    public CouponsFragmentContinuation(CouponsFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, so collectCouponsState can
        // tell it apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return CouponsFragment.collectCouponsState(this.fragment, this);
    }
}
