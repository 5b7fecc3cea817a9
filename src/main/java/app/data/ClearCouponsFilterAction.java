package app.data;

import preferences.MutablePreferences;

import core.Unit;

import extensions.FragmentExtensions;

import continuations.Continuation;

import util.mapping.CoroutineSuspendMarker;

import coroutineimpl.SuspendLambda;

import functions.SuspendFunction2;

/**
 * Edit block that removes the saved coupons filter. It never suspends, so each run completes in
 * one call.
 */
public final class ClearCouponsFilterAction extends SuspendLambda implements SuspendFunction2 {
    public Object editor;

    public ClearCouponsFilterAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearCouponsFilterAction clearCouponsFilterAction = new ClearCouponsFilterAction(2, continuation);
        clearCouponsFilterAction.editor = obj;
        return clearCouponsFilterAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Binds a new instance to the given editor and runs it immediately, with Unit as the
        // resume value.
        return ((ClearCouponsFilterAction) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so nothing is removed.
        FragmentExtensions.throwOnFailure(obj);
        ((MutablePreferences) this.editor).remove(PreferenceKeys.COUPONS_FILTER_KEY);
        return Unit.INSTANCE;
    }
}
