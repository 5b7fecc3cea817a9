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
    public final Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> traceConfigProvider;
    public final Provider<FirebaseInstallationsApi> transportProvider;
    public final Provider<com.google.firebase.inject.Provider<TransportFactory>> localConfigProvider;

    // --------------------------------------------------------------------------------------------
    // constructors
    public PerformanceModuleProvider(Provider<FirebaseApp> applicationProvider, Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> traceConfigProvider, Provider<FirebaseInstallationsApi> transportProvider, Provider<com.google.firebase.inject.Provider<TransportFactory>> localConfigProvider, Provider<RemoteConfigManager> remoteConfigManager, Provider<ConfigResolver> gaugeManagerProvider, Provider<SessionManager> sessionManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.traceConfigProvider = traceConfigProvider;
        this.transportProvider = transportProvider;
        this.localConfigProvider = localConfigProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.gaugeManagerProvider = gaugeManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    // --------------------------------------------------------------------------------------------
    // MAIN
    @Override
    public final FirebasePerformance get() {
        // Each provider is resolved in constructor order and cast to the type FirebasePerformance
        // takes, so a provider yielding another type fails here with ClassCastException.
        FirebaseApp application = (FirebaseApp) this.applicationProvider.get();
        com.google.firebase.inject.Provider<RemoteConfigComponent> traceConfig = (com.google.firebase.inject.Provider<RemoteConfigComponent>) this.traceConfigProvider.get();
        FirebaseInstallationsApi transport = (FirebaseInstallationsApi) this.transportProvider.get();
        com.google.firebase.inject.Provider<TransportFactory> localConfig = (com.google.firebase.inject.Provider<TransportFactory>) this.localConfigProvider.get();
        RemoteConfigManager remoteConfig = (RemoteConfigManager) this.remoteConfigManager.get();
        ConfigResolver gaugeManager = (ConfigResolver) this.gaugeManagerProvider.get();
        SessionManager sessionManager = (SessionManager) this.sessionManagerProvider.get();
        return FirebasePerformance_Factory.newInstance(application, traceConfig, transport, localConfig, remoteConfig, gaugeManager, sessionManager);
    }

    /**
     * These three are set in the constructor like the fields above, even though they are declared
     * after get().
     */
    public final Provider<RemoteConfigManager> remoteConfigManager;
    public final Provider<ConfigResolver> gaugeManagerProvider;
    public final Provider<SessionManager> sessionManagerProvider;
}
