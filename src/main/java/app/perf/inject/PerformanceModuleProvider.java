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
    public final Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigComponentProvider;
    public final Provider<FirebaseInstallationsApi> installationsProvider;
    public final Provider<com.google.firebase.inject.Provider<TransportFactory>> transportFactoryProvider;

    // --------------------------------------------------------------------------------------------
    // constructors
    public PerformanceModuleProvider(Provider<FirebaseApp> applicationProvider, Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigComponentProvider, Provider<FirebaseInstallationsApi> installationsProvider, Provider<com.google.firebase.inject.Provider<TransportFactory>> transportFactoryProvider, Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<ConfigResolver> configResolverProvider, Provider<SessionManager> sessionManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.remoteConfigComponentProvider = remoteConfigComponentProvider;
        this.installationsProvider = installationsProvider;
        this.transportFactoryProvider = transportFactoryProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    // --------------------------------------------------------------------------------------------
    // MAIN
    @Override
    public final FirebasePerformance get() {
        // Each provider is resolved in constructor order and cast to the type FirebasePerformance
        // takes, so a provider yielding another type fails here with ClassCastException.
        FirebaseApp application = (FirebaseApp) this.applicationProvider.get();
        com.google.firebase.inject.Provider<RemoteConfigComponent> remoteConfigComponent = (com.google.firebase.inject.Provider<RemoteConfigComponent>) this.remoteConfigComponentProvider.get();
        FirebaseInstallationsApi installations = (FirebaseInstallationsApi) this.installationsProvider.get();
        com.google.firebase.inject.Provider<TransportFactory> transportFactory = (com.google.firebase.inject.Provider<TransportFactory>) this.transportFactoryProvider.get();
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.remoteConfigManagerProvider.get();
        ConfigResolver configResolver = (ConfigResolver) this.configResolverProvider.get();
        SessionManager sessionManager = (SessionManager) this.sessionManagerProvider.get();
        return FirebasePerformance_Factory.newInstance(application, remoteConfigComponent, installations, transportFactory, remoteConfigManager, configResolver, sessionManager);
    }

    /**
     * These three are set in the constructor like the fields above, even though they are declared
     * after get().
     */
    public final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    public final Provider<ConfigResolver> configResolverProvider;
    public final Provider<SessionManager> sessionManagerProvider;
}
