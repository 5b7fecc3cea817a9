package app.di;

import component.GeneratedComponent;

import inject.CachingProvider;
import inject.Provider;

import interceptors.InterceptorSet;

import scope.RetainedLifecycleScope;
import scope.RetainedScope;

public final class NetworkModule implements RetainedScope, RetainedLifecycleScope, GeneratedComponent {
    public final NetworkModule self = this;
    public final ApplicationGraph parent;
    public final Provider interceptorProvider;

    public NetworkModule(ApplicationGraph applicationGraph) {
        this.parent = applicationGraph;
        // Each NetworkModule gets its own provider over a new InterceptorSet, not one shared
        // across instances.
        interceptorProvider = CachingProvider.of(new InterceptorSet());
    }
}
