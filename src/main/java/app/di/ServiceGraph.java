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
public final class ServiceGraph implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final ApplicationGraph parent;
    public final FeatureGraph featureGraph;

    /**
     * Both references are stored as given, without null checks.
     */
    public ServiceGraph(ApplicationGraph applicationGraph, FeatureGraph featureGraph) {
        this.parent = applicationGraph;
        this.featureGraph = featureGraph;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return featureGraph.buildFeatureFlags();
    }

    /**
     * Builds the component of one fragment.
     */
    public static final class Builder implements FragmentComponentBuilder {
        private final ApplicationGraph parent;
        private final FeatureGraph featureGraph;

        Builder(ApplicationGraph parent, FeatureGraph featureGraph) {
            this.parent = parent;
            this.featureGraph = featureGraph;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new ServiceGraph(parent, featureGraph);
        }
    }
}
