/*
 * Creates one small graph per fragment that owns nothing itself. Its builder is made with both
 * parent graphs already fixed. fragment(...) returns the same builder without storing the
 * fragment, and each build() yields a fresh FragmentGraph over the same two parents.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment's component: it keeps only the application graph and the feature graph, and gives the
 * fragment its view model factory.
 */
public final class FragmentGraph implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final ApplicationGraph parent;
    public final ActivityGraph featureGraph;

    public FragmentGraph(ApplicationGraph applicationGraph, ActivityGraph featureGraph) {
        this.parent = applicationGraph;
        this.featureGraph = featureGraph;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates every call to the feature graph, so this component contributes no view model
        // bindings of its own.
        return featureGraph.buildInternalFactoryFactory();
    }

    /**
     * Builds the component of one fragment.
     */
    public static final class Builder implements FragmentComponentBuilder {
        private final ApplicationGraph parent;
        private final ActivityGraph featureGraph;

        Builder(ApplicationGraph parent, ActivityGraph featureGraph) {
            this.parent = parent;
            this.featureGraph = featureGraph;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // The fragment argument is not kept, so nothing built here depends on which fragment
            // was passed.
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Each call creates a new component that references, not copies, the builder's two
            // graphs.
            return new FragmentGraph(parent, featureGraph);
        }
    }
}
