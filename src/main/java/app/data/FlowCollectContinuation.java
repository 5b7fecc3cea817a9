/*
 * Resumption state for a suspended PreferenceCollector.collect call. When resumed, it keeps the
 * result, flags the label and re-enters collect with itself as the continuation.
 */
package app.data;

import collectors.PreferenceCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final PreferenceCollector flow;
    /**
     * The value the coroutine was resumed with.
     */
    public Object result;
    public int stateLabel;

    public FlowCollectContinuation(PreferenceCollector preferenceCollector, Continuation continuation) {
        super(continuation);
        this.flow = preferenceCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resumed state so the suspend call continues where it stopped.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
