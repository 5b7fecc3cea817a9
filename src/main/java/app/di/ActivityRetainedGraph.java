/*
 * Builds the component that outlives single activity instances: it holds the application graph and
 * a provider that creates one ActivityRetainedLifecycle on first use. Its activity builders carry
 * this graph as their retained parent. The Builder ignores the SavedStateHandleHolder it receives
 * and creates a new graph, with its own lifecycle provider, on each build.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedGraph implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ActivityRetainedGraph self = this;
    public final ApplicationGraph parent;
    public final Provider lifecycleProvider;

    public ActivityRetainedGraph(ApplicationGraph applicationGraph) {
        this.parent = applicationGraph;
        // Each ActivityRetainedGraph gets its own provider over a new retained lifecycle, not one
        // shared across instances.
        lifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Every ActivityGraph built from this builder shares this retained graph and, through it,
        // the same retained lifecycle.
        return new ActivityGraph.Builder(parent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck caches the first value, so repeated calls on one graph return the same
        // lifecycle object; the cast is needed because the provider field is raw.
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Builds the component that lives as long as an activity's retained state.
     */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        private final ApplicationGraph parent;

        Builder(ApplicationGraph parent) {
            this.parent = parent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // The holder is dropped and the builder returns itself, so nothing from the saved
            // state reaches the graph.
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedGraph(parent);
        }
    }
}
