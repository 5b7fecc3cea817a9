package app.di;

import component.GeneratedComponent;

import messaging.MessagingServiceInjector;

/**
 * Messaging service component holding nothing but the application graph.
 */
public final class ScopeHolder implements MessagingServiceInjector, GeneratedComponent {
    public final ApplicationGraph parent;

    public ScopeHolder(ApplicationGraph applicationGraph) {
        this.parent = applicationGraph;
    }
}
