/*
 * Holds every app-wide singleton as a lazily filled provider and passes itself to child component
 * builders so they can reach those singletons. The constructor only stores the three modules and
 * wraps one ProviderFactory per id in DoubleCheck. Nothing is built until a provider's get() is
 * first called. The factory then reads other providers on this graph to resolve its dependencies.
 * createHttpClientBuilder is the one place where both HTTP clients get their common setup, pulling
 * interceptors and the dispatcher from these providers. Builders for retained-activity and service
 * components are created here and receive this graph.
 */
package app.di;

import app.data.PreferencesRepository;

import appcontext.AppContextModule;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import inspection.InspectorInterceptor;

import interceptor.AuthHeaderInterceptor;
import interceptor.ForbiddenCallsInterceptor;

import kotlin.jvm.internal.Intrinsics;

import modules.ApiModule;
import modules.DispatchersModule;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Root component that owns the app-wide providers, each a DoubleCheck over one ProviderFactory
 * id.
 */
public final class ApplicationGraph implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {
    /**
     * Points back to this same instance and carries no state of its own.
     */
    public final ApplicationGraph self = this;
    /**
     * ProviderFactory reads these modules only when a provider first runs. appModule supplies the
     * application. apiModule supplies the base URL, the pinned host and the device info header
     * interceptor's input.
     */
    public final AppContextModule appModule;
    public final DispatchersModule dispatchersModule;
    public final ApiModule apiModule;
    /**
     * Each provider field is a DoubleCheck, so the first get() runs the matching ProviderFactory
     * case once and every later get() returns that same object. The field and the id passed for it
     * in the constructor must agree with the case that builds that object.
     */
    public final Provider dataStoreProvider;
    public final Provider preferencesProvider;
    public final Provider analyticsProvider;
    public final Provider ioScopeProvider;
    public final Provider deviceInfoProviderProvider;
    public final Provider deviceInfoInterceptorProvider;
    public final Provider dispatcherProvider;
    public final Provider chuckerInterceptorProvider;
    public final Provider httpLoggingInterceptorProvider;
    public final Provider pinnedHttpClientProvider;
    public final Provider apiProvider;
    public final Provider productDataSourceProvider;
    public final Provider defaultScopeProvider;
    public final Provider productRepositoryProvider;
    public final Provider couponDataSourceProvider;
    public final Provider couponRepositoryProvider;
    public final Provider plainHttpClientProvider;
    public final Provider publicApiServiceProvider;

    public ApplicationGraph(AppContextModule appModule, DispatchersModule dispatchersModule, ApiModule apiModule) {
        this.appModule = appModule;
        this.dispatchersModule = dispatchersModule;
        this.apiModule = apiModule;
        // Assignment order does not affect correctness: factories read these fields only inside
        // get(), and no get() runs in the constructor. Ids are not in field order, e.g.
        // apiProvider uses 5 while pinnedHttpClientProvider uses 6. Each id from 0 to 17 is used
        // exactly once, so a new provider needs an unused id and a matching case.
        this.dataStoreProvider = DoubleCheck.provider(new ProviderFactory(this, 1));
        this.preferencesProvider = DoubleCheck.provider(new ProviderFactory(this, 0));
        this.analyticsProvider = DoubleCheck.provider(new ProviderFactory(this, 2));
        this.ioScopeProvider = DoubleCheck.provider(new ProviderFactory(this, 3));
        this.deviceInfoProviderProvider = DoubleCheck.provider(new ProviderFactory(this, 4));
        this.deviceInfoInterceptorProvider = DoubleCheck.provider(new ProviderFactory(this, 7));
        this.dispatcherProvider = DoubleCheck.provider(new ProviderFactory(this, 8));
        this.chuckerInterceptorProvider = DoubleCheck.provider(new ProviderFactory(this, 9));
        this.httpLoggingInterceptorProvider = DoubleCheck.provider(new ProviderFactory(this, 10));
        this.pinnedHttpClientProvider = DoubleCheck.provider(new ProviderFactory(this, 6));
        this.apiProvider = DoubleCheck.provider(new ProviderFactory(this, 5));
        this.productDataSourceProvider = DoubleCheck.provider(new ProviderFactory(this, 13));
        this.defaultScopeProvider = DoubleCheck.provider(new ProviderFactory(this, 14));
        this.productRepositoryProvider = DoubleCheck.provider(new ProviderFactory(this, 12));
        this.couponDataSourceProvider = DoubleCheck.provider(new ProviderFactory(this, 15));
        this.couponRepositoryProvider = DoubleCheck.provider(new ProviderFactory(this, 11));
        this.plainHttpClientProvider = DoubleCheck.provider(new ProviderFactory(this, 17));
        this.publicApiServiceProvider = DoubleCheck.provider(new ProviderFactory(this, 16));
    }

    // Client setup shared by the pinned and the plain HTTP client
    public static OkHttpClient.Builder createHttpClientBuilder(ApplicationGraph applicationGraph) {
        // The device info header, inspector and logging interceptors and the Dispatcher come from
        // cached providers, so both clients share those instances. A new AuthHeaderInterceptor and
        // ForbiddenCallsInterceptor is made on each call.
        Interceptor deviceInfoHeaderInterceptor = (Interceptor) applicationGraph.deviceInfoInterceptorProvider.get();
        // If nothing has touched preferences yet, reading preferencesProvider here creates the
        // DataStore (id 0 pulls id 1).
        AuthHeaderInterceptor authHeaderInterceptor =
                new AuthHeaderInterceptor((PreferencesRepository) applicationGraph.preferencesProvider.get());
        // dispatcherProvider is read twice but yields one Dispatcher, so this interceptor holds
        // the very Dispatcher the client uses. As a result, the pinned and plain clients share one
        // OkHttp request queue and its limits.
        ForbiddenCallsInterceptor forbiddenCallsInterceptor =
                new ForbiddenCallsInterceptor((Dispatcher) applicationGraph.dispatcherProvider.get());
        InspectorInterceptor chuckerInterceptor = (InspectorInterceptor) applicationGraph.chuckerInterceptorProvider.get();
        HttpLoggingInterceptor httpLoggingInterceptor =
                (HttpLoggingInterceptor) applicationGraph.httpLoggingInterceptorProvider.get();
        Dispatcher dispatcher = (Dispatcher) applicationGraph.dispatcherProvider.get();
        // These checks throw if a provider produced null, before any builder is made.
        Intrinsics.checkNotNullParameter(deviceInfoHeaderInterceptor, "deviceInfoHeaderInterceptor");
        Intrinsics.checkNotNullParameter(chuckerInterceptor, "chuckerInterceptor");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read and write timeouts are one minute each; the connect timeout is left at OkHttp's
        // default.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        builder.readTimeout(1, timeUnit);
        builder.writeTimeout(1, timeUnit);
        builder.dispatcher(dispatcher);
        // As a network interceptor, the logger sees each request after all the application
        // interceptors below have run, so it logs the headers they added. It runs once per network
        // attempt, redirects and retries included.
        builder.networkInterceptors().add(httpLoggingInterceptor);
        List<Interceptor> interceptors = builder.interceptors();
        // Appended in this order: device info header, authorization, forbidden calls, inspector.
        interceptors.add(deviceInfoHeaderInterceptor);
        interceptors.add(authHeaderInterceptor);
        interceptors.add(forbiddenCallsInterceptor);
        interceptors.add(chuckerInterceptor);
        // The builder is returned unbuilt so the pinned client can add certificate pins before
        // build(); the plain client builds it as is.
        return builder;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Passing this graph lets the retained activity component resolve app-wide singletons from
        // it.
        return new ActivityRetainedGraph.Builder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Service components likewise get this graph for app-wide singletons.
        return new MessagingServiceGraph.Builder(this);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set gives no value for this flag, so Hilt applies its default.
        return Collections.emptySet();
    }
}
