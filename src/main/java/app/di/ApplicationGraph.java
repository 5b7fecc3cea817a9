package app.di;

import app.data.PreferencesRepository;

import appcontext.AppContextModule;

import component.GeneratedComponent;

import http.HttpClientBuilder;
import http.RequestDispatcher;
import http.RequestInterceptor;

import httputil.Durations;

import inject.CachingProvider;
import inject.Provider;

import inspection.InspectorInterceptor;

import lang.Nulls;

import logging.LoggingInterceptor;

import modules.ApiModule;
import modules.DispatchersModule;

import scope.AppScope;
import scope.AppScopeHolder;

import startup.AppEntry;

import wrappers.InterceptorAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Root component that owns the app-wide providers, each a CachingProvider over one ProviderFactory
 * id.
 */
public final class ApplicationGraph implements AppInjector, AppEntry, AppScope, AppScopeHolder, GeneratedComponent {
    public final ApplicationGraph self = this;
    public final AppContextModule appModule;
    public final DispatchersModule settings;
    public final ApiModule context;
    public final Provider dataStoreProvider;
    public final Provider preferencesProvider;
    public final Provider analyticsProvider;
    public final Provider schedulersProvider;
    public final Provider workManagerProvider;
    public final Provider loggingInterceptorProvider;
    public final Provider dispatcherProvider;
    public final Provider chuckerInterceptorProvider;
    public final Provider httpLoggingInterceptorProvider;
    public final Provider httpClientProvider;
    public final Provider apiProvider;
    public final Provider networkApiProvider;
    public final Provider schedulerProvider;
    public final Provider repositoryProvider;
    public final Provider userApiProvider;
    public final Provider analyticsRepositoryProvider;
    public final Provider headerInterceptorProvider;
    public final Provider apiServiceProvider;

    /**
     * ProviderFactory only stores the graph and id, so these assignments can run in any order.
     * Nothing is resolved until some get() is called.
     */
    public ApplicationGraph(AppContextModule appModule, DispatchersModule settings, ApiModule context) {
        this.appModule = appModule;
        this.settings = settings;
        this.context = context;
        // Field names do not match what the ids build: loggingInterceptorProvider yields the
        // device info header interceptor, workManagerProvider a DeviceInfoProvider,
        // headerInterceptorProvider the plain HttpClient, analyticsRepositoryProvider the
        // CouponRepository.
        this.dataStoreProvider = CachingProvider.of(new ProviderFactory(this, 1));
        this.preferencesProvider = CachingProvider.of(new ProviderFactory(this, 0));
        this.analyticsProvider = CachingProvider.of(new ProviderFactory(this, 2));
        this.schedulersProvider = CachingProvider.of(new ProviderFactory(this, 3));
        this.workManagerProvider = CachingProvider.of(new ProviderFactory(this, 4));
        this.loggingInterceptorProvider = CachingProvider.of(new ProviderFactory(this, 7));
        this.dispatcherProvider = CachingProvider.of(new ProviderFactory(this, 8));
        this.chuckerInterceptorProvider = CachingProvider.of(new ProviderFactory(this, 9));
        this.httpLoggingInterceptorProvider = CachingProvider.of(new ProviderFactory(this, 10));
        this.httpClientProvider = CachingProvider.of(new ProviderFactory(this, 6));
        this.apiProvider = CachingProvider.of(new ProviderFactory(this, 5));
        this.networkApiProvider = CachingProvider.of(new ProviderFactory(this, 13));
        this.schedulerProvider = CachingProvider.of(new ProviderFactory(this, 14));
        this.repositoryProvider = CachingProvider.of(new ProviderFactory(this, 12));
        this.userApiProvider = CachingProvider.of(new ProviderFactory(this, 15));
        this.analyticsRepositoryProvider = CachingProvider.of(new ProviderFactory(this, 11));
        this.headerInterceptorProvider = CachingProvider.of(new ProviderFactory(this, 17));
        this.apiServiceProvider = CachingProvider.of(new ProviderFactory(this, 16));
    }

    // Client setup shared by the pinned and the plain HTTP client
    public static HttpClientBuilder createHttpClientBuilder(ApplicationGraph applicationGraph) {
        RequestInterceptor deviceInfoHeaderInterceptor = (RequestInterceptor) applicationGraph.loggingInterceptorProvider.get();
        InterceptorAdapter preferencesInterceptor =
                new InterceptorAdapter((PreferencesRepository) applicationGraph.preferencesProvider.get());
        InterceptorAdapter dispatcherInterceptor =
                new InterceptorAdapter((RequestDispatcher) applicationGraph.dispatcherProvider.get());
        InspectorInterceptor chuckerInterceptor = (InspectorInterceptor) applicationGraph.chuckerInterceptorProvider.get();
        LoggingInterceptor httpLoggingInterceptor =
                (LoggingInterceptor) applicationGraph.httpLoggingInterceptorProvider.get();
        // The dispatcher is read twice: once wrapped as an interceptor, and once as the client's
        // dispatcher.
        RequestDispatcher dispatcher = (RequestDispatcher) applicationGraph.dispatcherProvider.get();
        Nulls.checkParam("deviceInfoHeaderInterceptor", deviceInfoHeaderInterceptor);
        Nulls.checkParam("chuckerInterceptor", chuckerInterceptor);
        Nulls.checkParam("httpLoggingInterceptor", httpLoggingInterceptor);
        Nulls.checkParam("dispatcher", dispatcher);
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Nulls.checkParam("unit", timeUnit);
        // Read and write timeouts both come from the same conversion of MINUTES.
        builder.readTimeoutMillis = Durations.toMillis(timeUnit);
        builder.writeTimeoutMillis = Durations.toMillis(timeUnit);
        builder.dispatcher = dispatcher;
        // Logging is added as a network interceptor, separate from the application interceptors
        // below.
        builder.networkInterceptors.add(httpLoggingInterceptor);
        ArrayList interceptors = builder.interceptors;
        // Appended in this order: device info header, preferences, dispatcher.
        interceptors.add(deviceInfoHeaderInterceptor);
        interceptors.add(preferencesInterceptor);
        interceptors.add(dispatcherInterceptor);
        return builder;
    }
}
