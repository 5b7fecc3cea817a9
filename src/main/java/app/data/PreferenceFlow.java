package app.data;

import coroutines.flow.Flow;

import coroutines.flow.FlowCollector;

import preferences.PreferenceKey;

import java.lang.reflect.Type;

import core.Unit;

import collectors.PreferenceCollector;

import continuations.Continuation;

import util.mapping.CoroutineSuspendMarker;

/**
 * Wraps upstream so that every collector receives values through a PreferenceCollector built from
 * key, type and defaultValue.
 */
public final class PreferenceFlow implements Flow {
    public final Flow upstream;
    public final PreferenceKey key;
    public final Type type;
    public final Object defaultValue;

    public PreferenceFlow(Flow upstream, PreferenceKey key, Type type, Object defaultValue) {
        this.upstream = upstream;
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object defaultValue = this.defaultValue;
        PreferenceKey key = this.key;
        Type type = this.type;
        PreferenceCollector preferenceCollector = new PreferenceCollector(flowCollector, key, type, defaultValue);
        Object collect = this.upstream.collect(preferenceCollector, continuation);
        // The suspension marker is passed through unchanged. Any other result means collection
        // ended, and that is reported as Unit.
        return collect == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
