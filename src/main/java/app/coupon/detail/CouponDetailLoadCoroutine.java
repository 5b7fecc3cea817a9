/*
 * Starts the screen's loading work when run in a coroutine scope. It launches two children side by
 * side, a CouponDetailLoader and a CouponDetailRefresher, both bound to the fragment, and returns
 * without waiting for them. create makes a new instance for each run and stores the scope in the
 * scope field, which invokeSuspend reads. invoke goes through create, so one instance can start
 * many runs.
 */
package app.coupon.detail;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CouponDetailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // --------------------------------------------------------------------------------------------
    // fields
    public Object scope;
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponDetailLoadCoroutine(CouponDetailFragment fragment, Continuation completion) {
        // Arity 2: the scope and the continuation.
        super(2, completion);
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    // MAIN
    @Override
    public final Object invoke(Object scope, Object continuation) {
        CouponDetailLoadCoroutine coroutine = (CouponDetailLoadCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly; the body never suspends, so returning Unit matches what it
        // produces.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final Continuation create(Object value, Continuation completion) {
        CouponDetailLoadCoroutine coroutine = new CouponDetailLoadCoroutine(this.fragment, completion);
        // Must be set before invokeSuspend runs, which casts it to CoroutineScope.
        coroutine.scope = value;
        return coroutine;
    }

    // -------------------------------------------------------------------------
    @Override
    public final Object invokeSuspend(Object result) {
        Object result2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, it is rethrown here before any child starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // An empty context makes both children inherit the scope's dispatcher and job, so
        // cancelling the scope cancels both; DEFAULT only schedules them.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CouponDetailLoader(this.fragment, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CouponDetailRefresher(this.fragment, null));
        return Unit.INSTANCE;
    }
}
