package gifts.actions;

import J5.v_2;
import J5.y_2;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import O2.b_2;
import p5.d_2;

/**
 * Launches three child coroutines in the caller's scope. They run concurrently, so launch order
 * does not fix completion order.
 */
public final class GiftsLoadCoroutine extends r5.h implements y5.p_2 {
    public final GiftsFragment fragment;
    public Object scope;

    public GiftsLoadCoroutine(GiftsFragment fragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }


    @Override
    public final Object h(Object o, Object o1) {
        // Each start builds a fresh copy through k, so the stored scope is never shared between
        // runs.
        GiftsLoadCoroutine coroutine = (GiftsLoadCoroutine) this.k((v_2) o, (d_2) o1);
        l5.l_2 a = l5.l_2.a;
        coroutine.m(a);
        return a;
    }



    @Override
    public final d_2 k(Object scope, d_2 continuation) {
        GiftsLoadCoroutine coroutine = new GiftsLoadCoroutine(this.fragment, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object m(Object o) {
        q5.a_2 object = q5.a_2.COROUTINE_SUSPENDED;
        b_2.O(o);
        v_2 scope = (v_2) this.scope;
        y_2.p(scope, null, null, new GiftsInitCoroutine(fragment, null), 3);
        y_2.p(scope, null, null, new GiftsRefreshCoroutine(fragment, null), 3);
        y_2.p(scope, null, null, new GiftsObserveCoroutine(fragment, null), 3);
        // Returns without suspending; the children keep running in the scope after this returns.
        return l5.l_2.a;
    }
}
