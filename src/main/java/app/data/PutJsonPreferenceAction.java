/*
 * A DataStore edit block that turns a value into JSON with Gson and stores the text under a given
 * key. The value and key are fixed at construction. create copies both into the instance that
 * receives the editor, and invokeSuspend does the write without suspending.
 */
package app.data;

import com.google.gson.Gson;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PutJsonPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    /**
     * Must be a string key, since the stored value is the JSON text.
     */
    public final Preferences.Key key;
    public final Object value;

    public PutJsonPreferenceAction(Object value, Preferences.Key key, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.key = key;
    }

    @Override
    public final Continuation create(Object editor, Continuation continuation) {
        PutJsonPreferenceAction putJsonPreferenceAction = new PutJsonPreferenceAction(this.value, this.key, continuation);
        putJsonPreferenceAction.editor = editor;
        return putJsonPreferenceAction;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        return ((PutJsonPreferenceAction) create((MutablePreferences) editor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.editor).set(this.key, new Gson().toJson(this.value));
        return Unit.INSTANCE;
    }
}
