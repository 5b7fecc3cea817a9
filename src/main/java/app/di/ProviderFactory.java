package app.di;

import adapters.TrackingAdapterFactory;

import analytics.AnalyticsHelper;
import analytics.DefaultAnalyticsHelper;

import api.ApiBuilder;

import app.data.DeviceInfoProvider;
import app.data.PreferencesRepository;

import app.sync.CouponRepository;
import app.sync.ProductRepository;

import com.dalvobex.multiflex.MultiFlexApp;

import context.Contexts;

import converters.JsonConverterFactory;

import coroutines.DispatcherHolder;
import coroutines.RootJob;
import coroutines.Scopes;
import coroutines.TaskScope;

import datastore.FileBackedStore;
import datastore.KeyValueStore;
import datastore.MigrationInitializer;

import files.FileSystems;

import guard.ProvidesChecks;

import handlers.DelegatingHandler;

import home.DefaultValueFactory;
import home.FileLocator;
import home.PathProducer;

import http.CertificatePin;
import http.HttpClient;
import http.HttpClientBuilder;
import http.PinSet;
import http.RequestDispatcher;

import inject.Provider;

import inspection.InspectorInterceptor;

import interceptor.DeviceInfoHeaderInterceptor;

import json.JsonMapper;

import lang.Nulls;

import lists.ListFactory;

import logging.LoggingInterceptor;

import migration.KeySetMigration;
import migration.MigrationKeys;

import modules.ApiModule;

import prefs.PrefsStore;

import prefsmigration.MigrationDefaults;
import prefsmigration.SharedPrefsMigration;

import remote.CouponRemoteSource;
import remote.ProductRemoteSource;

import scheduling.IoDispatcher;
import scheduling.MainPoolDispatcher;

import scopes.ContextBoundScope;

import service.ApiService;
import service.PublicApiService;

import sets.SetUtils;

import storage.FileStorage;

import usecase.MigrationStep;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Builds the object for one id and does no caching itself. ApplicationGraph wraps each id in a
 * CachingProvider: 0 preferences, 1 data store, 5 ApiService, 6 pinned client, 16
 * PublicApiService, 17 plain client.
 */
public final class ProviderFactory implements Provider {
    public final ApplicationGraph graph;
    public final int providerId;

    public ProviderFactory(ApplicationGraph applicationGraph, int providerId) {
        this.graph = applicationGraph;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        ApplicationGraph graph = this.graph;
        int providerId = this.providerId;
        // Dependencies: 0 needs 1; 5 needs 6 and 2; 6 and 17 need 7, 0, 8, 9 and 10; 11 needs 12,
        // 15, 2 and 14; 12 needs 13, 2 and 14; 13 and 15 need 5; 16 needs 17 and 2. A dependency
        // pointing back up this chain would form a cycle.
        switch (providerId) {
            case 0: {
                // dataStoreProvider holds id 1, so this repository wraps the store built in the
                // next case.
                KeyValueStore dataStore = (KeyValueStore) graph.dataStoreProvider.get();
                Nulls.checkParam("dataStore", dataStore);
                return new PreferencesRepository(dataStore);
            }
            case 1: {
                MultiFlexApp application = graph.appModule.application;
                ProvidesChecks.checkProvided(application);
                DefaultValueFactory defaultValueFactory = new DefaultValueFactory(17);
                DelegatingHandler corruptionHandler = new DelegatingHandler(29, defaultValueFactory);
                LinkedHashSet keysToMigrate = MigrationKeys.KEYS;
                Nulls.checkParam("keysToMigrate", keysToMigrate);
                KeySetMigration keySetMigration = new KeySetMigration(keysToMigrate, null);
                MigrationStep migrationStep = new MigrationStep(3, null, 1);
                LinkedHashSet defaultKeys = MigrationDefaults.KEYS;
                // The single SharedPrefsMigration is handed to the store as its only initializer.
                List migrations = ListFactory.single(
                        new SharedPrefsMigration(application, defaultKeys, keySetMigration, migrationStep));
                MainPoolDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                // A new root job on every call, so each store built here gets its own IO scope.
                RootJob job = Scopes.newRootJob();
                ContextBoundScope scope = Scopes.scopeOf(Contexts.combine(ioDispatcher, job));
                FileLocator fileLocator = new FileLocator(application, 6);
                FileStorage storage = new FileStorage(FileSystems.DEFAULT, new PathProducer(22, fileLocator));
                List initializers = ListFactory.single(new MigrationInitializer(migrations, null));
                FileBackedStore store = new FileBackedStore(storage, initializers, corruptionHandler, scope);
                PrefsStore prefsStore = new PrefsStore(store);
                return new PrefsStore(prefsStore);
            }
            case 2:
                return new DefaultAnalyticsHelper();
            case 3: {
                MainPoolDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                ProvidesChecks.checkProvided(ioDispatcher);
                return Scopes.scopeOf(ioDispatcher);
            }
            case 4: {
                MultiFlexApp application = graph.appModule.application;
                ProvidesChecks.checkProvided(application);
                return new DeviceInfoProvider(application);
            }
            case 5: {
                HttpClient okHttpClient = (HttpClient) graph.httpClientProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) graph.analyticsProvider.get();
                Nulls.checkParam("okHttpClient", okHttpClient);
                Nulls.checkParam("analyticsHelper", analyticsHelper);
                // Custom factories are appended after applyDefaults(). The casts throw
                // ClassCastException unless those lists are ArrayLists.
                ApiBuilder builder = new ApiBuilder(16);
                builder.applyDefaults();
                TrackingAdapterFactory adapterFactory = new TrackingAdapterFactory(1, analyticsHelper);
                ((ArrayList) builder.callAdapterFactories).add(adapterFactory);
                JsonMapper jsonMapper = new JsonMapper();
                JsonConverterFactory converterFactory = new JsonConverterFactory(jsonMapper);
                ((ArrayList) builder.converterFactories).add(converterFactory);
                builder.client = okHttpClient;
                // Same construction as id 16, except for the client (pinned id 6 here) and the
                // service interface.
                Object service = builder.build().create(ApiService.class);
                Nulls.checkResult("create(...)", service);
                return (ApiService) service;
            }
            case 6: {
                HttpClientBuilder builder = ApplicationGraph.createHttpClientBuilder(graph);
                // Certificate pins of the backend on top of the shared client setup
                ArrayList list = new ArrayList<>();
                String[] pins = {"sha256/qtxojrgGSR80+0pm0vvnhDlYHtyfD3/RoITV4PyTwNA=",
                        "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng="};
                // The loop bound is fixed at 2; adding a pin means changing the bound along with
                // the array.
                for (int i = 0; i < 2; i++) {
                    String pin = pins[i];
                    list.add(new CertificatePin(pin));
                }
                PinSet pinSet = new PinSet(SetUtils.toSet(list), null);
                pinSet.equals(builder.certificatePinner);
                // Replaces any pinner on the builder. createHttpClientBuilder returns a fresh
                // builder, so the plain client of id 17 stays unpinned.
                builder.certificatePinner = pinSet;
                return new HttpClient(builder);
            }
            case 7: {
                ApiModule apiModule = graph.context;
                // Requires the application to be provided, although only the ApiModule reaches the
                // interceptor.
                ProvidesChecks.checkProvided(graph.appModule.application);
                return new DeviceInfoHeaderInterceptor(apiModule);
            }
            case 8:
                return new RequestDispatcher();
            case 9:
                ProvidesChecks.checkProvided(graph.appModule.application);
                return new InspectorInterceptor();
            case 10:
                return new LoggingInterceptor();
            case 11: {
                ProductRepository productRepository = (ProductRepository) graph.repositoryProvider.get();
                CouponRemoteSource couponRemoteSource = (CouponRemoteSource) graph.userApiProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) graph.analyticsProvider.get();
                MainPoolDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                ProvidesChecks.checkProvided(defaultDispatcher);
                TaskScope scope = (TaskScope) graph.schedulerProvider.get();
                // The scope comes from id 14, which runs on this same default dispatcher with its
                // own root job.
                return new CouponRepository(productRepository, couponRemoteSource, analyticsHelper, defaultDispatcher, scope);
            }
            case 12: {
                ProductRemoteSource productRemoteSource = (ProductRemoteSource) graph.networkApiProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) graph.analyticsProvider.get();
                TaskScope scope = (TaskScope) graph.schedulerProvider.get();
                return new ProductRepository(productRemoteSource, analyticsHelper, scope);
            }
            case 13: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new ProductRemoteSource(apiService);
            }
            case 14: {
                MainPoolDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                ProvidesChecks.checkProvided(defaultDispatcher);
                // A new root job is created on each call, not shared between calls.
                return Scopes.scopeOf(Contexts.combine(Scopes.newRootJob(), defaultDispatcher));
            }
            case 15: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new CouponRemoteSource(apiService);
            }
            case 16: {
                // headerInterceptorProvider holds id 17, the unpinned client, despite its name.
                HttpClient okHttpClient = (HttpClient) graph.headerInterceptorProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) graph.analyticsProvider.get();
                Nulls.checkParam("okHttpClient", okHttpClient);
                Nulls.checkParam("analyticsHelper", analyticsHelper);
                ApiBuilder builder = new ApiBuilder(16);
                builder.applyDefaults();
                TrackingAdapterFactory adapterFactory = new TrackingAdapterFactory(1, analyticsHelper);
                ((ArrayList) builder.callAdapterFactories).add(adapterFactory);
                JsonMapper jsonMapper = new JsonMapper();
                JsonConverterFactory converterFactory = new JsonConverterFactory(jsonMapper);
                ((ArrayList) builder.converterFactories).add(converterFactory);
                builder.client = okHttpClient;
                Object service = builder.build().create(PublicApiService.class);
                Nulls.checkResult("create(...)", service);
                return (PublicApiService) service;
            }
            case 17: {
                HttpClientBuilder builder = ApplicationGraph.createHttpClientBuilder(graph);
                return new HttpClient(builder);
            }
            default:
                // ApplicationGraph only passes ids 0 to 17.
                throw new AssertionError(providerId);
        }
    }
}
