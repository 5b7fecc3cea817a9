/*
 * A Kotlin suspend lambda whose receiver is a CoroutineScope: create makes a new instance holding
 * that scope, and invokeSuspend starts CouponFilterStateCollector for the stored fragment in it.
 * The body never suspends, because launch returns at once while the collector keeps running as a
 * child of the scope.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment;

/**
 * The coroutine body launches CouponFilterStateCollector into its own scope and returns without
 * waiting for it.
 */
public final class CouponsFilterCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so invokeSuspend must run on an instance create produced, never on the
     * one built by the constructor.
     */
    public Object scope;
    public final CouponsFilterFragment fragment;

    public CouponsFilterCollector(CouponsFilterFragment couponsFilterFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = couponsFilterFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so the same lambda can be invoked more than once.
        CouponsFilterCollector couponsFilterCollector = (CouponsFilterCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        couponsFilterCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CouponsFilterCollector couponsFilterCollector = new CouponsFilterCollector(this.fragment, continuation);
        couponsFilterCollector.scope = obj;
        return couponsFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before any work is launched.
        ResultKt.throwOnFailure(obj);
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CouponFilterStateCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
