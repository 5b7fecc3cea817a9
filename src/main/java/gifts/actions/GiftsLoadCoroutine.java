package gifts.actions;

import kotlinx.coroutines.CoroutineScope;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launches three child coroutines in the caller's scope. They run concurrently, so launch order
 * does not fix completion order.
 */
public final class GiftsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftsFragment fragment;
    public Object scope;

    public GiftsLoadCoroutine(GiftsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        // Each start builds a fresh copy through k, so the stored scope is never shared between
        // runs.
        GiftsLoadCoroutine coroutine = (GiftsLoadCoroutine) this.create((CoroutineScope) o, (Continuation) o1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }



    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        GiftsLoadCoroutine coroutine = new GiftsLoadCoroutine(this.fragment, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        CoroutineScope scope = (CoroutineScope) this.scope;
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new GiftsInitCoroutine(fragment).invoke(c));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new GiftsRefreshCoroutine(fragment).invoke(c));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new GiftsObserveCoroutine(fragment).invoke(c));
        // Returns without suspending; the children keep running in the scope after this returns.
        return kotlin.Unit.INSTANCE;
    }
}
