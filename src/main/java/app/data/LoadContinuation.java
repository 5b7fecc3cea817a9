/*
 * Resumption state for a suspended FlowMapper.emit call. On resume it stores the result and
 * re-enters emit with itself as the continuation, passing null in place of the emitted value.
 */
package app.data;

import app.ui.FlowMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final FlowMapper source;
    /**
     * The value the coroutine was resumed with.
     */
    public Object result;
    public int stateLabel;

    public LoadContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.source = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resumed state so the suspend call continues where it stopped.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
