package app.di;

import account.AccountViewModel;

import analytics.AnalyticsHelper;

import androidx.lifecycle.SavedStateHandle;

import api.ApiBuilder;

import app.data.DeviceInfoProvider;
import app.data.PreferencesRepository;

import app.sync.ContentRepository;
import app.sync.CouponRepository;
import app.sync.ProductRepository;
import app.sync.SessionRepository;

import campaigns.CampaignsViewModel;

import app.profile.hilt.CheckoutViewModel;

import com.google.android.gms.internal.measurement.J1;

import coroutines.TaskScope;

import app.ui2.CouponViewModel;

import app.talderix.TaldeRixViewModel;

import app.gift.expense.GiftViewModel;

import gifts.GiftsViewModel;

import handlers.DelegatingHandler;

import history.HistoryViewModel;

import app.ui.CouponsViewModel;
import app.ui.PreferenceViewModel;

import inject.Provider;

import launch.LaunchViewModel;

import notifications.settings.NotificationSettingsViewModel;

import app.otp.OtpViewModel;

import app.coroutines.ProfileViewModel;

import register.RegisterViewModel;

import remote.AccountRemoteSource;
import remote.CampaignRemoteSource;
import remote.CatalogRemoteSource;
import remote.CheckoutRemoteSource;
import remote.GiftRemoteSource;
import remote.HistoryRemoteSource;
import remote.NotificationRemoteSource;

import app.coupon.salepoints.SalePointsViewModel;

import service.ApiService;
import service.PublicApiService;

import start.StartViewModel;

import usecase.AccountUseCase;

/**
 * Builds view models and remote sources for ids 0 to 23. It combines the app-wide providers from
 * graph with per-module state from ViewModelGraph.
 */
public final class ProviderFactoryForModule implements Provider {
    public final ApplicationGraph graph;
    public final ViewModelGraph module;
    public final int providerId;

    public ProviderFactoryForModule(ApplicationGraph applicationGraph, ViewModelGraph module, int providerId) {
        this.graph = applicationGraph;
        this.module = module;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        ViewModelGraph module = this.module;
        ApplicationGraph graph = this.graph;
        int providerId = this.providerId;
        // Some cases read from graph and others from module.parent; both resolve to the same
        // providers only when module.parent is graph.
        switch (providerId) {
            case 0:
                return new StartViewModel();
            case 1: {
                GiftRemoteSource giftRemoteSource = (GiftRemoteSource) module.giftRemoteSourceProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) module.parent.analyticsProvider.get();
                J1 giftsHelper = new J1(giftRemoteSource, analyticsHelper);
                ContentRepository contentRepository = ViewModelGraph.contentRepository(module);
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                SessionRepository sessionRepository = module.sessionRepository();
                // analyticsRepositoryProvider is ProviderFactory id 11, the CouponRepository.
                CouponRepository couponRepository = (CouponRepository) graph.analyticsRepositoryProvider.get();
                ProductRepository productRepository = (ProductRepository) graph.repositoryProvider.get();
                return new GiftsViewModel(giftsHelper, contentRepository, preferencesRepository, sessionRepository,
                        couponRepository, productRepository);
            }
            case 2: {
                // Remote sources 2, 3, 4, 5, 16 and 17 all use the ApiService built on the pinned
                // client.
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new GiftRemoteSource(apiService);
            }
            case 3: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new AccountRemoteSource(apiService);
            }
            case 4: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new CampaignRemoteSource(apiService);
            }
            case 5: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new HistoryRemoteSource(apiService);
            }
            case 6: {
                SessionRepository sessionRepository = module.sessionRepository();
                return new AccountViewModel(sessionRepository);
            }
            case 7: {
                CouponRepository couponRepository = (CouponRepository) graph.analyticsRepositoryProvider.get();
                return new CampaignsViewModel(couponRepository);
            }
            case 8: {
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                TaskScope scope = (TaskScope) graph.schedulerProvider.get();
                return new PreferenceViewModel(scope, preferencesRepository);
            }
            case 9: {
                CouponRepository couponRepository = (CouponRepository) graph.analyticsRepositoryProvider.get();
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                return new CouponsViewModel(couponRepository, preferencesRepository);
            }
            case 10: {
                ContentRepository contentRepository = ViewModelGraph.contentRepository(module);
                ContentRepository altContentRepository = ViewModelGraph.altContentRepository(module);
                // workManagerProvider supplies the DeviceInfoProvider.
                DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) graph.workManagerProvider.get();
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                return new ProfileViewModel(contentRepository, altContentRepository, deviceInfoProvider, preferencesRepository);
            }
            case 11: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                PublicApiService publicApiService = (PublicApiService) graph.apiServiceProvider.get();
                // This is the only remote source that also takes PublicApiService, which runs over
                // the unpinned client.
                return new CatalogRemoteSource(apiService, publicApiService);
            }
            case 12: {
                SessionRepository sessionRepository = module.sessionRepository();
                // Uses the state handle held by this module instance, not anything from graph.
                SavedStateHandle savedStateHandle = module.savedStateHandle;
                return new TaldeRixViewModel(sessionRepository, savedStateHandle);
            }
            case 13: {
                SessionRepository sessionRepository = module.sessionRepository();
                // sessionRepository() is called separately for the view model and for the use
                // case.
                SessionRepository useCaseSessionRepository = module.sessionRepository();
                AccountUseCase accountUseCase = new AccountUseCase(useCaseSessionRepository);
                CouponRepository couponRepository = (CouponRepository) graph.analyticsRepositoryProvider.get();
                // Reads the product repository through module.parent, whereas cases 1, 20 and 22
                // use graph.
                ProductRepository productRepository = (ProductRepository) module.parent.repositoryProvider.get();
                // The product repository reaches the view model wrapped in a DelegatingHandler,
                // not directly.
                DelegatingHandler productHandler = new DelegatingHandler(productRepository);
                return new GiftViewModel(sessionRepository, accountUseCase, couponRepository, productHandler);
            }
            case 14: {
                SessionRepository sessionRepository = module.sessionRepository();
                return new HistoryViewModel(sessionRepository);
            }
            case 15: {
                // The ApiBuilder comes from the module, not from graph's ApiService providers.
                ApiBuilder apiBuilder = ViewModelGraph.apiBuilder(module);
                return new RegisterViewModel(apiBuilder);
            }
            case 16: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new NotificationRemoteSource(apiService);
            }
            case 17: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new CheckoutRemoteSource(apiService);
            }
            case 18: {
                ContentRepository contentRepository = ViewModelGraph.contentRepository(module);
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                return new NotificationSettingsViewModel(contentRepository, preferencesRepository);
            }
            case 19: {
                ApiBuilder apiBuilder = ViewModelGraph.apiBuilder(module);
                SavedStateHandle savedStateHandle = module.savedStateHandle;
                return new OtpViewModel(apiBuilder, savedStateHandle);
            }
            case 20: {
                ContentRepository contentRepository = ViewModelGraph.contentRepository(module);
                SessionRepository sessionRepository = module.sessionRepository();
                ProductRepository productRepository = (ProductRepository) graph.repositoryProvider.get();
                CouponRepository couponRepository = (CouponRepository) graph.analyticsRepositoryProvider.get();
                return new CheckoutViewModel(contentRepository, couponRepository, sessionRepository, productRepository);
            }
            case 21: {
                CouponRepository couponRepository = (CouponRepository) graph.analyticsRepositoryProvider.get();
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                return new SalePointsViewModel(couponRepository, preferencesRepository);
            }
            case 22: {
                ContentRepository contentRepository = ViewModelGraph.contentRepository(module);
                SessionRepository sessionRepository = module.sessionRepository();
                CouponRepository couponRepository = (CouponRepository) graph.analyticsRepositoryProvider.get();
                ProductRepository productRepository = (ProductRepository) graph.repositoryProvider.get();
                return new CouponViewModel(contentRepository, couponRepository, sessionRepository, productRepository);
            }
            case 23: {
                ContentRepository altContentRepository = ViewModelGraph.altContentRepository(module);
                return new LaunchViewModel(altContentRepository);
            }
            default:
                // Ids outside 0 to 23 have no case and throw.
                throw new AssertionError(providerId);
        }
    }
}
