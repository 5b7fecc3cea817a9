package app.coupon.salepoints;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;

import extensions.FragmentExtensions;

import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment;

import units.Unit;

import continuations.Continuation;

import util.mapping.CoroutineSuspendMarker;

import coroutinesimpl.SuspendLambda;

import functions.SuspendFunction2;

/**
 * Coroutine body that launches SalePointsLoader in the scope it receives. It returns Unit at once
 * without waiting for the loader.
 */
public final class SalePointsCollector extends SuspendLambda implements SuspendFunction2 {
    public Object collectedValue;
    public final SalePointsFragment fragment;

    public SalePointsCollector(SalePointsFragment salePointsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = salePointsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendMarker coroutine_suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        FragmentExtensions.throwOnFailure(obj);
        // Starts loading the sale points in the collected scope.
        BuildersKt.launch((CoroutineScope) this.collectedValue, null, null,
                new SalePointsLoader(this.fragment, null),
                3);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SalePointsCollector salePointsCollector = new SalePointsCollector(this.fragment, continuation);
        // The first argument is the scope. invokeSuspend launches into it, so create must run
        // before invokeSuspend.
        salePointsCollector.collectedValue = obj;
        return salePointsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a new instance, so separate invocations never share collectedValue.
        SalePointsCollector salePointsCollector = (SalePointsCollector) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends. Its result is dropped and Unit is returned directly.
        salePointsCollector.invokeSuspend(unit);
        return unit;
    }
}
