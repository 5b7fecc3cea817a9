/*
 * Builds the application's dependency graph from three modules when the application's component
 * manager asks for it.
 */
package factory;

import app.di.ApplicationGraph;

import appcontext.AppContextModule;

import com.dalvobex.multiflex.MultiFlexApp;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import modules.ApiModule;
import modules.DispatchersModule;

/**
 * Builds the application's component, the graph in app.di, for the application's component
 * manager.
 */
public final class ComponentFactory implements ComponentSupplier {
    public final MultiFlexApp application;

    public ComponentFactory(MultiFlexApp application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Each call creates a new graph. AppContextModule and ApiModule both receive the
        // application.
        return new ApplicationGraph(new AppContextModule(application), new DispatchersModule(), new ApiModule(application));
    }
}
