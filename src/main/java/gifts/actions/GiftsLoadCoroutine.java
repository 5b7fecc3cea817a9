/*
 * Coroutine body that starts the gifts screen's three jobs in a given CoroutineScope. invoke is
 * the entry point: it takes the scope and a continuation, builds a fresh instance through create,
 * and runs invokeSuspend with Unit. invokeSuspend launches the init, refresh and observe
 * coroutines as siblings in that scope, each with an empty context and default start. They run
 * side by side, are cancelled with the scope, and are not awaited before it returns.
 */
package gifts.actions;

import kotlinx.coroutines.CoroutineScope;

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

public final class GiftsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftsFragment fragment;
    public Object scope;

    public GiftsLoadCoroutine(GiftsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        // Each start builds a fresh copy through create, so the stored scope is never shared between
        // runs.
        GiftsLoadCoroutine coroutine = (GiftsLoadCoroutine) this.create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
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
        // If the coroutine was resumed with a failure, this rethrows it before any job is
        // launched.
        ResultKt.throwOnFailure(o);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Launch order is not completion order; the three jobs do not wait on each other here.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new GiftsInitCoroutine(fragment).invoke(c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new GiftsRefreshCoroutine(fragment).invoke(c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new GiftsObserveCoroutine(fragment).invoke(c));
        return Unit.INSTANCE;
    }
}
