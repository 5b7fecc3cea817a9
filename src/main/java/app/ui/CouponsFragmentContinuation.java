package app.ui;

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment;

public final class CouponsFragmentContinuation extends r5.c_2 {
    public int label;
    public Object result;
    public final CouponsFragment fragment;

    public CouponsFragmentContinuation(CouponsFragment fragment, r5.c_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // result is stored first so the re-entered call can read it.
        CouponsFragment.collectCouponsState(this.fragment, this);
        return q5.a_2.COROUTINE_SUSPENDED;
    }
}
