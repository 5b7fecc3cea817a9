/*
 * A DataStore edit block that stores the cloud messaging token as plain text rather than JSON. The
 * token is fixed at construction. create copies it into a fresh instance that holds the editor,
 * and invokeSuspend writes it without suspending.
 */
package app.data;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PutCloudTokenAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final String token;

    public PutCloudTokenAction(String token, Continuation continuation) {
        super(2, continuation);
        this.token = token;
    }

    @Override
    public final Continuation create(Object editor, Continuation continuation) {
        // The token must be carried over because this copy, not the original, is the instance that
        // runs.
        PutCloudTokenAction putCloudTokenAction = new PutCloudTokenAction(this.token, continuation);
        putCloudTokenAction.editor = editor;
        return putCloudTokenAction;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        return ((PutCloudTokenAction) create((MutablePreferences) editor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume. A later write replaces the earlier token under the same key.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.editor).set(PreferenceKeys.CLOUD_TOKEN_KEY, this.token);
        return Unit.INSTANCE;
    }
}
