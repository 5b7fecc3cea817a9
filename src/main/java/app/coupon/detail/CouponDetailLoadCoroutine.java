package app.coupon.detail;

import coroutines.CoroutineDelayUtils;
import coroutines.LaunchScope;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import async.SuspendContinuation;
import common.FragmentExtensions;
import core.UnitValue;
import coroutineimpl.SuspendBlock;
import functions.Lambda2;
import util.mapping.CoroutineSuspendMarker;

/**
 * Coroutine body that starts the coupon loader and the refresher as two sibling jobs in the scope
 * it was created with.
 */
public final class CouponDetailLoadCoroutine extends SuspendBlock implements Lambda2 {

    // --------------------------------------------------------------------------------------------
    // fields
    public Object scope;
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponDetailLoadCoroutine(CouponDetailFragment fragment, SuspendContinuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    // MAIN
    @Override
    public final Object apply(Object scope, Object continuation) {
        // Makes a fresh copy bound to the given scope and runs it at once; the launched jobs are
        // not awaited.
        CouponDetailLoadCoroutine coroutine = (CouponDetailLoadCoroutine) this.create((LaunchScope) scope, (SuspendContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation completion) {
        CouponDetailLoadCoroutine coroutine = new CouponDetailLoadCoroutine(this.fragment, completion);
        // The scope handed to create is kept so invokeSuspend can launch into it.
        coroutine.scope = value;
        return coroutine;
    }

    // -------------------------------------------------------------------------
    @Override
    public final Object invokeSuspend(Object result) {
        Object result2 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, before either job is launched.
        FragmentExtensions.throwOnFailure(result);
        LaunchScope scope = (LaunchScope) this.scope;
        // Both launches return immediately, so the loader and the refresher run concurrently and
        // neither waits for the other.
        CoroutineDelayUtils.launch(scope, null, null, new CouponDetailLoader(this.fragment, null), 3);
        CoroutineDelayUtils.launch(scope, null, null, new CouponDetailRefresher(this.fragment, null), 3);
        return UnitValue.INSTANCE;
    }
}
