package app.data;

import json.JsonConverter;

import preferences.MutablePreferences;

import preferences.PreferenceKey;

import core.Unit;

import extensions.FragmentExtensions;

import continuations.Continuation;

import util.mapping.CoroutineSuspendMarker;

import coroutineimpl.SuspendLambda;

import functions.SuspendFunction2;

/**
 * Edit block that stores value under key as a JSON string. Serialization happens when the block
 * runs, not when it is constructed.
 */
public final class PutJsonPreferenceAction extends SuspendLambda implements SuspendFunction2 {
    public Object editor;
    public final PreferenceKey key;
    public final Object value;

    public PutJsonPreferenceAction(Object obj, PreferenceKey preferenceKey, Continuation continuation) {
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
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before anything is written.
        FragmentExtensions.throwOnFailure(obj);
        ((MutablePreferences) this.editor).set(this.key, new JsonConverter().toJson(this.value));
        return Unit.INSTANCE;
    }
}
