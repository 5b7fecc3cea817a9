/*
 * A DataStore edit block, run by PreferencesRepository.clearUserData, that removes the stored user
 * data entry. invoke puts the editor into a new instance through create and runs invokeSuspend,
 * which completes without suspending and returns Unit.
 */
package app.data;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClearUserDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;

    public ClearUserDataAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object editor, Continuation continuation) {
        ClearUserDataAction clearUserDataAction = new ClearUserDataAction(2, continuation);
        clearUserDataAction.editor = editor;
        return clearUserDataAction;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        return ((ClearUserDataAction) create((MutablePreferences) editor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before any edit. confirmOtpStore reads this same key, so it
        // sees the entry gone.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.editor).remove(PreferenceKeys.USER_DATA_KEY);
        return Unit.INSTANCE;
    }
}
