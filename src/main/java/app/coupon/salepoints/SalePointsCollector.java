/*
 * Runs as a two-argument coroutine block that receives a CoroutineScope and launches a
 * SalePointsLoader for the same fragment in it. It returns Unit without waiting for that child
 * job. invoke first calls create, which builds a fresh instance for the fragment and stores the
 * scope on it. invokeSuspend then reads that scope, so scope must be set before invokeSuspend
 * runs.
 */
package app.coupon.salepoints;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;

import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SalePointsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; holds the receiver scope as Object and is cast back in invokeSuspend.
     */
    public Object scope;
    public final SalePointsFragment fragment;

    public SalePointsCollector(SalePointsFragment salePointsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = salePointsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        // Starts loading the sale points in the received scope.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SalePointsLoader(this.fragment, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SalePointsCollector salePointsCollector = new SalePointsCollector(this.fragment, continuation);
        // obj is the scope the block runs in.
        salePointsCollector.scope = obj;
        return salePointsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a new instance, so separate invocations never share a scope.
        SalePointsCollector salePointsCollector = (SalePointsCollector) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the caller's thread; because the body only launches a child, it
        // returns without suspending.
        salePointsCollector.invokeSuspend(unit);
        return unit;
    }
}
