/*
 * Turns an integer id into one freshly built object. Dependencies are looked up through the
 * graph's cached providers instead of calling this class again, so each dependency is built at
 * most once however many ids need it. Asking for a repository pulls a chain: id 11 reads 12, 14
 * and 15. Those read 5, which reads 6, which calls ApplicationGraph.createHttpClientBuilder and so
 * reads 7, 0 (and through it 1), 8, 9 and 10. Calling get() on a bare ProviderFactory bypasses
 * that cache and builds a second instance, which matters most for the DataStore.
 */
package app.di;

import adapters.TrackingAdapterFactory;

import analytics.AnalyticsHelper;
import analytics.DefaultAnalyticsHelper;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import app.data.DeviceInfoProvider;
import app.data.PreferencesRepository;

import app.sync.CouponRepository;
import app.sync.ProductRepository;

import com.dalvobex.multiflex.MultiFlexApp;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import datasource.CouponDataSource;
import datasource.ProductDataSource;

import inspection.InspectorInterceptor;

import interceptor.DeviceInfoHeaderInterceptor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import modules.ApiModule;

import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import service.ApiService;
import service.PublicApiService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the object for one id and does no caching itself. ApplicationGraph wraps each id in a
 * DoubleCheck: 0 preferences, 1 data store, 5 ApiService, 6 pinned client, 16
 * PublicApiService, 17 plain client.
 */
public final class ProviderFactory implements Provider {
    public final ApplicationGraph graph;
    public final int providerId;

    /**
     * providerId should be 0 to 17; any other value is accepted here and fails only in get().
     */
    public ProviderFactory(ApplicationGraph applicationGraph, int providerId) {
        this.graph = applicationGraph;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        ApplicationGraph graph = this.graph;
        int providerId = this.providerId;
        // Cases that read providers on graph need the graph's fields set, so get() must not run
        // before the ApplicationGraph constructor finishes.
        switch (providerId) {
            case 0: {
                // Going through dataStoreProvider keeps a single DataStore for the file; DataStore
                // allows only one active instance per file.
                DataStore dataStore = (DataStore) graph.dataStoreProvider.get();
                Intrinsics.checkNotNullParameter(dataStore, "dataStore");
                return new PreferencesRepository(dataStore);
            }
            case 1: {
                MultiFlexApp application = graph.appModule.application;
                Preconditions.checkNotNullFromProvides(application);
                // A corrupt file is replaced by empty preferences rather than failing reads, so
                // stored values are lost but the store stays usable.
                ReplaceFileCorruptionHandler<Preferences> corruptionHandler =
                        new ReplaceFileCorruptionHandler<>(exception -> PreferencesFactory.createEmpty());
                // Everything stored in the old shared preferences file moves into the store.
                List migrations = CollectionsKt.listOf(SharedPreferencesMigrationKt.SharedPreferencesMigration(
                        application, "multiflex_preferences", SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS()));
                // The store's scope runs on the IO dispatcher under a SupervisorJob, so one failed
                // operation does not cancel the scope for later reads and writes.
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
                // The path is computed once, and the producer lambda only returns it. The same
                // name is the migration source, so both refer to one logical store.
                File file = PreferenceDataStoreFile.preferencesDataStoreFile(application, "multiflex_preferences");
                return PreferenceDataStoreFactory.INSTANCE.create(corruptionHandler, migrations, scope, () -> file);
            }
            case 2:
                // Takes no dependencies; both API services and both repositories share this one
                // instance through analyticsProvider.
                return new DefaultAnalyticsHelper();
            case 3: {
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(ioDispatcher);
                // Unlike id 14, CoroutineScope() adds a plain Job here. A failing child therefore
                // cancels the whole scope, and coroutines launched afterwards are cancelled at
                // once.
                return CoroutineScopeKt.CoroutineScope(ioDispatcher);
            }
            case 4: {
                MultiFlexApp application = graph.appModule.application;
                Preconditions.checkNotNullFromProvides(application);
                return new DeviceInfoProvider(application);
            }
            case 5: {
                // The pinned client means every ApiService call is pinned and passes through all
                // interceptors of the common setup.
                OkHttpClient okHttpClient = (OkHttpClient) graph.pinnedHttpClientProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) graph.analyticsProvider.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
                // The tracking call adapter and the Gson converter, on the backend's address.
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(graph.apiModule.baseUrl());
                TrackingAdapterFactory adapterFactory = new TrackingAdapterFactory(analyticsHelper);
                builder.addCallAdapterFactory(adapterFactory);
                // Each service gets its own Gson and Retrofit instance. Ids 5 and 16 differ only
                // in the client passed and the interface created.
                Gson jsonMapper = new Gson();
                GsonConverterFactory converterFactory = GsonConverterFactory.create(jsonMapper);
                builder.addConverterFactory(converterFactory);
                builder.client(okHttpClient);
                Object service = builder.build().create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (ApiService) service;
            }
            case 6: {
                OkHttpClient.Builder builder = ApplicationGraph.createHttpClientBuilder(graph);
                // Certificate pins of the backend on top of the shared client setup
                CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
                // Both pins apply to the single host from apiModule; OkHttp accepts a connection
                // when any certificate in the chain matches one of them.
                String[] pins = {"sha256/qtxojrgGSR80+0pm0vvnhDlYHtyfD3/RoITV4PyTwNA=",
                        "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng="};
                // The bound 2 equals pins.length, so adding a pin means raising it as well, or the
                // new pin is never added.
                for (int i = 0; i < 2; i++) {
                    String pin = pins[i];
                    pinnerBuilder.add(graph.apiModule.pinnedHost(), pin);
                }
                CertificatePinner pinner = pinnerBuilder.build();
                builder.certificatePinner(pinner);
                // The pinner is set only on this builder. The plain client from id 17 shares the
                // interceptors and Dispatcher but has no pins.
                return builder.build();
            }
            case 7: {
                ApiModule apiModule = graph.apiModule;
                Preconditions.checkNotNullFromProvides(graph.appModule.application);
                // The application check runs first, so a missing application fails here even
                // though only apiModule is passed on.
                return new DeviceInfoHeaderInterceptor(apiModule);
            }
            case 8:
                // This one cached Dispatcher serves both clients and ForbiddenCallsInterceptor.
                return new Dispatcher();
            case 9:
                Preconditions.checkNotNullFromProvides(graph.appModule.application);
                return new InspectorInterceptor();
            case 10:
                // Created at OkHttp's default level, which logs nothing unless a level is set on
                // this instance.
                return new HttpLoggingInterceptor();
            case 11: {
                // CouponRepository receives the same ProductRepository instance as every other
                // caller, since both go through cached providers.
                ProductRepository productRepository = (ProductRepository) graph.productRepositoryProvider.get();
                CouponDataSource couponRemoteSource = (CouponDataSource) graph.couponDataSourceProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) graph.analyticsProvider.get();
                // The default dispatcher is read directly, not through a provider. The scope from
                // id 14 is the same object ProductRepository receives.
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                Preconditions.checkNotNullFromProvides(defaultDispatcher);
                CoroutineScope scope = (CoroutineScope) graph.defaultScopeProvider.get();
                return new CouponRepository(productRepository, couponRemoteSource, analyticsHelper, defaultDispatcher, scope);
            }
            case 12: {
                ProductDataSource productRemoteSource = (ProductDataSource) graph.productDataSourceProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) graph.analyticsProvider.get();
                CoroutineScope scope = (CoroutineScope) graph.defaultScopeProvider.get();
                return new ProductRepository(productRemoteSource, analyticsHelper, scope);
            }
            case 13: {
                // Both data sources (ids 13 and 15) share the single ApiService and therefore the
                // pinned client.
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new ProductDataSource(apiService);
            }
            case 14: {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                Preconditions.checkNotNullFromProvides(defaultDispatcher);
                // SupervisorJob plus the default dispatcher, so a failure in one child leaves the
                // scope and its other children running. Both repositories and PreferenceViewModel
                // share this one scope, so cancelling it stops work in all of them.
                return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(defaultDispatcher));
            }
            case 15: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new CouponDataSource(apiService);
            }
            case 16: {
                // The plain client means PublicApiService calls are not pinned but still pass
                // through the same interceptors, the auth header included.
                OkHttpClient okHttpClient = (OkHttpClient) graph.plainHttpClientProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) graph.analyticsProvider.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(graph.apiModule.baseUrl());
                TrackingAdapterFactory adapterFactory = new TrackingAdapterFactory(analyticsHelper);
                builder.addCallAdapterFactory(adapterFactory);
                Gson jsonMapper = new Gson();
                GsonConverterFactory converterFactory = GsonConverterFactory.create(jsonMapper);
                builder.addConverterFactory(converterFactory);
                builder.client(okHttpClient);
                Object service = builder.build().create(PublicApiService.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (PublicApiService) service;
            }
            case 17: {
                // Unpinned client built from the common setup alone.
                OkHttpClient.Builder builder = ApplicationGraph.createHttpClientBuilder(graph);
                return builder.build();
            }
            default:
                // Any id outside 0 to 17 throws AssertionError carrying the id.
                throw new AssertionError(providerId);
        }
    }
}
