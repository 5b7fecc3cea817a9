package app.data;

import com.google.gson.Gson;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Edit block that stores value under key as a JSON string. Serialization happens when the block
 * runs, not when it is constructed.
 */
public final class PutJsonPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final Preferences.Key key;
    public final Object value;

    public PutJsonPreferenceAction(Object obj, Preferences.Key preferenceKey, Continuation continuation) {
        super(2, continuation);
        this.value = obj;
        this.key = preferenceKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies value and key into each instance bound to an editor, so the same write can be
        // re-created per edit.
        PutJsonPreferenceAction putJsonPreferenceAction = new PutJsonPreferenceAction(this.value, this.key, continuation);
        putJsonPreferenceAction.editor = obj;
        return putJsonPreferenceAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PutJsonPreferenceAction) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before anything is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(this.key, new Gson().toJson(this.value));
        return Unit.INSTANCE;
    }
}
