/*
 * Dagger factory for FirebasePerformance. The constructor stores seven providers, and get resolves
 * each one in order and passes the values to FirebasePerformance_Factory.newInstance. Two of the
 * values passed on are Firebase providers rather than objects, so RemoteConfigComponent and
 * TransportFactory are not built here. The factory has no state beyond the providers, so get can
 * be called any number of times.
 */
package app.perf.inject;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.FirebasePerformance_Factory;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new FirebasePerformance on each get() from seven providers; this factory keeps no
 * instance of its own.
 */
public final class PerformanceModuleProvider implements Factory<FirebasePerformance> {

    // --------------------------------------------------------------------------------------------
    // fields
    public final Provider<FirebaseApp> applicationProvider;
    /**
     * Yields a Firebase provider, not the component; nothing here calls its get, so the component
     * is created only when FirebasePerformance asks for it.
     */
    public final Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigComponentProvider;
    public final Provider<FirebaseInstallationsApi> installationsProvider;
    /**
     * Also a Firebase provider, so TransportFactory is not created inside this factory.
     */
    public final Provider<com.google.firebase.inject.Provider<TransportFactory>> transportFactoryProvider;

    // --------------------------------------------------------------------------------------------
    // constructors
    public PerformanceModuleProvider(Provider<FirebaseApp> applicationProvider, Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigComponentProvider, Provider<FirebaseInstallationsApi> installationsProvider, Provider<com.google.firebase.inject.Provider<TransportFactory>> transportFactoryProvider, Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<ConfigResolver> configResolverProvider, Provider<SessionManager> sessionManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.remoteConfigComponentProvider = remoteConfigComponentProvider;
        this.installationsProvider = installationsProvider;
        this.transportFactoryProvider = transportFactoryProvider;
        // These three fields are declared at the end of the class; Java field order does not
        // affect this assignment.
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    // --------------------------------------------------------------------------------------------
    // MAIN
    @Override
    public final FirebasePerformance get() {
        // Each provider is resolved in constructor order.
        FirebaseApp application = this.applicationProvider.get();
        com.google.firebase.inject.Provider<RemoteConfigComponent> remoteConfigComponent = this.remoteConfigComponentProvider.get();
        FirebaseInstallationsApi installations = this.installationsProvider.get();
        com.google.firebase.inject.Provider<TransportFactory> transportFactory = this.transportFactoryProvider.get();
        RemoteConfigManager remoteConfigManager = this.remoteConfigManagerProvider.get();
        ConfigResolver configResolver = this.configResolverProvider.get();
        SessionManager sessionManager = this.sessionManagerProvider.get();
        // The arguments follow newInstance's parameter order; all seven types differ, so putting
        // one in the wrong place would not compile.
        return FirebasePerformance_Factory.newInstance(application, remoteConfigComponent, installations, transportFactory, remoteConfigManager, configResolver, sessionManager);
    }

    /**
     * Gives the RemoteConfigManager that FirebasePerformance receives; it is resolved on each call
     * to get.
     */
    public final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    public final Provider<ConfigResolver> configResolverProvider;
    /**
     * The session manager is the last argument to newInstance and the last provider resolved.
     */
    public final Provider<SessionManager> sessionManagerProvider;
}
