package appcontext;

import com.dalvobex.multiflex.MultiFlexApp;

/**
 * The application, for the graph's providers that need it.
 */
public final class AppContextModule {
    public final MultiFlexApp application;

    public AppContextModule(MultiFlexApp application) {
        this.application = application;
    }
}
