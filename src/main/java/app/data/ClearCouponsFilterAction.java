/*
 * A DataStore edit block that removes the saved coupon list filter. DataStore calls invoke with
 * the MutablePreferences being edited. invoke uses create to build a fresh instance holding that
 * editor, then runs invokeSuspend on it, which does the removal without suspending.
 */
package app.data;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClearCouponsFilterAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;

    /**
     * Arity is the number of invoke arguments, here the editor and the continuation.
     */
    public ClearCouponsFilterAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object editor, Continuation continuation) {
        ClearCouponsFilterAction clearCouponsFilterAction = new ClearCouponsFilterAction(2, continuation);
        clearCouponsFilterAction.editor = editor;
        return clearCouponsFilterAction;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        return ((ClearCouponsFilterAction) create((MutablePreferences) editor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure. Removing a key that is absent leaves
        // the preferences unchanged.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.editor).remove(PreferenceKeys.COUPONS_FILTER_KEY);
        return Unit.INSTANCE;
    }
}
