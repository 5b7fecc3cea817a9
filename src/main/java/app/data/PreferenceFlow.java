/*
 * A cold flow that reads one typed preference. Each collect wraps the downstream collector in a
 * new PreferenceCollector, given the key, target type and default, and collects the upstream
 * preferences into it. Separate collections share no collector.
 */
package app.data;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.datastore.preferences.core.Preferences;

import java.lang.reflect.Type;

import kotlin.Unit;

import collectors.PreferenceCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PreferenceFlow implements Flow {
    public final Flow upstream;
    public final Preferences.Key key;
    public final Type type;
    public final Object defaultValue;

    public PreferenceFlow(Flow upstream, Preferences.Key key, Type type, Object defaultValue) {
        this.upstream = upstream;
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        PreferenceCollector preferenceCollector = new PreferenceCollector(flowCollector, this.key, this.type, this.defaultValue);
        Object collect = this.upstream.collect(preferenceCollector, continuation);
        // The suspension marker is passed through so the caller suspends; otherwise completion
        // yields Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
