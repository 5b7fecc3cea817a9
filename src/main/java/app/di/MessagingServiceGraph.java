/*
 * Gives a service its component: the builder takes the application graph and hands it, unchanged,
 * to each graph it builds, so every service component shares one parent.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Messaging service component holding nothing but the application graph.
 */
public final class MessagingServiceGraph implements ServiceComponent, GeneratedComponent {
    public final ApplicationGraph parent;

    public MessagingServiceGraph(ApplicationGraph applicationGraph) {
        this.parent = applicationGraph;
    }

    /**
     * Builds the component of one service.
     */
    public static final class Builder implements ServiceComponentBuilder {
        private final ApplicationGraph parent;

        Builder(ApplicationGraph parent) {
            this.parent = parent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // The service is ignored; nothing in the graph depends on it.
            return this;
        }

        @Override
        public ServiceComponent build() {
            // Each call makes a new graph over the same parent.
            return new MessagingServiceGraph(parent);
        }
    }
}
