package app.perf.inject;

import common.AppHandle;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import di.InstanceFactory;
import inject.DeferredProvider;
import installations.InstallationsApi;
import dranetec.PerfSettings;
import perfdi.ComponentProvider;
import perfdi.SingletonProvider;

/**
 * Builds a new PerformanceService on each get() from seven providers; this factory keeps no
 * instance of its own.
 */
public final class PerformanceModuleProvider implements InstanceFactory {

    // --------------------------------------------------------------------------------------------
    // fields
    public final ComponentProvider applicationProvider;
    public final ComponentProvider traceConfigProvider;
    public final ComponentProvider transportProvider;
    public final ComponentProvider localConfigProvider;

    // --------------------------------------------------------------------------------------------
    // constructors
    public PerformanceModuleProvider(ComponentProvider applicationProvider, ComponentProvider traceConfigProvider, ComponentProvider transportProvider, ComponentProvider localConfigProvider, SingletonProvider remoteConfigManager, SingletonProvider gaugeManagerProvider, SingletonProvider sessionManagerProvider) {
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
    public final Object get() {
        // Each provider is resolved in constructor order and cast to the type PerformanceService
        // takes, so a provider yielding another type fails here with ClassCastException.
        AppHandle application = (AppHandle) this.applicationProvider.get();
        DeferredProvider traceConfig = (DeferredProvider) this.traceConfigProvider.get();
        InstallationsApi transport = (InstallationsApi) this.transportProvider.get();
        DeferredProvider localConfig = (DeferredProvider) this.localConfigProvider.get();
        RemoteConfigManager remoteConfig = (RemoteConfigManager) this.remoteConfigManager.get();
        PerfSettings gaugeManager = (PerfSettings) this.gaugeManagerProvider.get();
        SessionManager sessionManager = (SessionManager) this.sessionManagerProvider.get();
        return new PerformanceService(application, traceConfig, transport, localConfig, remoteConfig, gaugeManager, sessionManager);
    }

    /**
     * These three are set in the constructor like the fields above, even though they are declared
     * after get().
     */
    public final SingletonProvider remoteConfigManager;
    public final SingletonProvider gaugeManagerProvider;
    public final SingletonProvider sessionManagerProvider;
}
