package app.data;

import preferences.MutablePreferences;

import core.Unit;

import extensions.FragmentExtensions;

import continuations.Continuation;

import util.mapping.CoroutineSuspendMarker;

import coroutineimpl.SuspendLambda;

import functions.SuspendFunction2;

/**
 * Edit block that removes the stored user data entry. It never suspends, so it finishes within a
 * single call.
 */
public final class ClearUserDataAction extends SuspendLambda implements SuspendFunction2 {
    public Object editor;

    public ClearUserDataAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearUserDataAction clearUserDataAction = new ClearUserDataAction(2, continuation);
        clearUserDataAction.editor = obj;
        return clearUserDataAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Binds a fresh instance to the editor and runs it at once, with Unit as the resume value.
        return ((ClearUserDataAction) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the editor is touched.
        FragmentExtensions.throwOnFailure(obj);
        ((MutablePreferences) this.editor).remove(PreferenceKeys.USER_DATA_KEY);
        return Unit.INSTANCE;
    }
}
