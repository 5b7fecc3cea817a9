/*
 * Builds view models, and the remote data sources they depend on, for one view model component,
 * picking the object by integer id. App-wide singletons come from graph's cached providers: the
 * API services, preferences, and the coupon and product repositories. Gift, user and auth
 * repositories, the contract data source and the SavedStateHandle come from module. This class
 * caches nothing, so each get() constructs a new object and any reuse depends on how the caller
 * wraps it. Ids run from 0 to 23. Ids 2, 3, 4, 5, 11, 16 and 17 give remote sources; the rest give
 * view models.
 */
package app.di;

import analytics.AnalyticsHelper;

import androidx.lifecycle.SavedStateHandle;

import app.auth.AuthRepository;

import app.data.DeviceInfoProvider;
import app.data.PreferencesRepository;

import app.remote.ContractDataSource;

import app.sync.ContractRepository;
import app.sync.CouponRepository;
import app.sync.ProductRepository;
import app.sync.GiftRepository;
import app.sync.UserRepository;

import app.coupon.detail.CouponDetailViewModel;

import app.profile.hilt.CheckoutViewModel;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.CouponViewModel;

import app.talderix.TaldeRixViewModel;

import app.gift.expense.GiftViewModel;

import gifts.GiftsViewModel;

import history.HistoryViewModel;

import app.ui.CouponsViewModel;
import app.ui.PreferenceViewModel;

import dagger.internal.Provider;

import app.splash.SplashViewModel;

import notifications.settings.NotificationSettingsViewModel;

import app.otp.OtpViewModel;

import app.coroutines.ProfileViewModel;

import app.onboarding.LoginViewModel;

import app.onboarding.steps.ContractViewModel;

import remote.AccountRemoteSource;
import remote.CampaignRemoteSource;
import remote.UserRemoteSource;
import remote.CheckoutRemoteSource;
import remote.HistoryRemoteSource;
import remote.NotificationRemoteSource;

import app.coupon.salepoints.SalePointsViewModel;

import service.ApiService;
import service.PublicApiService;

import brandpicker.GarveTraViewModel;

import app.store.GiftStore;

public final class ProviderFactoryForModule implements Provider {
    /**
     * graph supplies app-wide singletons. module supplies objects tied to one view model
     * component, including its SavedStateHandle.
     */
    public final ApplicationGraph graph;
    public final ViewModelGraph module;
    public final int providerId;

    /**
     * providerId is not checked here; an id outside 0 to 23 fails only in get().
     */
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
        switch (providerId) {
            case 0:
                // Needs no dependencies.
                return new GarveTraViewModel();
            case 1: {
                // ContractRepository is built inline for this view model only, so no other view
                // model shares it.
                ContractDataSource contractDataSource = (ContractDataSource) module.contractDataSourceProvider.get();
                // Analytics is read through module.parent, while the other singletons in this case
                // come from graph.
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) module.parent.analyticsProvider.get();
                ContractRepository contractRepository = new ContractRepository(contractDataSource, analyticsHelper);
                UserRepository userRepository = ViewModelGraph.userRepository(module);
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                GiftRepository giftRepository = module.giftRepository();
                CouponRepository couponRepository = (CouponRepository) graph.couponRepositoryProvider.get();
                ProductRepository productRepository = (ProductRepository) graph.productRepositoryProvider.get();
                return new ContractViewModel(contractRepository, userRepository, preferencesRepository, giftRepository,
                        couponRepository, productRepository);
            }
            case 2: {
                // Remote sources 2, 3, 4, 5, 16 and 17 take only the shared ApiService, so they
                // all go through the pinned client.
                ApiService apiService = (ApiService) graph.apiProvider.get();
                return new ContractDataSource(apiService);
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
                GiftRepository giftRepository = module.giftRepository();
                return new GiftsViewModel(giftRepository);
            }
            case 7: {
                CouponRepository couponRepository = (CouponRepository) graph.couponRepositoryProvider.get();
                return new CouponDetailViewModel(couponRepository);
            }
            case 8: {
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                CoroutineScope scope = (CoroutineScope) graph.defaultScopeProvider.get();
                // The scope passed is graph's app-wide scope from id 14, which outlives this view
                // model.
                return new PreferenceViewModel(scope, preferencesRepository);
            }
            case 9: {
                CouponRepository couponRepository = (CouponRepository) graph.couponRepositoryProvider.get();
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                return new CouponsViewModel(couponRepository, preferencesRepository);
            }
            case 10: {
                UserRepository userRepository = ViewModelGraph.userRepository(module);
                // Profile is the only view model taking both the regular and the alternate user
                // repository.
                UserRepository altUserRepository = ViewModelGraph.altUserRepository(module);
                DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) graph.deviceInfoProviderProvider.get();
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                return new ProfileViewModel(userRepository, altUserRepository, deviceInfoProvider, preferencesRepository);
            }
            case 11: {
                ApiService apiService = (ApiService) graph.apiProvider.get();
                // The only source taking both services: ApiService on the pinned client and
                // PublicApiService on the plain one.
                PublicApiService publicApiService = (PublicApiService) graph.publicApiServiceProvider.get();
                return new UserRemoteSource(apiService, publicApiService);
            }
            case 12: {
                GiftRepository giftRepository = module.giftRepository();
                // Read from the module at each get(), so the view model gets the handle of the
                // component it is created in.
                SavedStateHandle savedStateHandle = module.savedStateHandle;
                return new TaldeRixViewModel(giftRepository, savedStateHandle);
            }
            case 13: {
                GiftRepository giftRepository = module.giftRepository();
                // giftRepository() is called separately for the view model and for the gift
                // store.
                GiftRepository giftStoreRepository = module.giftRepository();
                // Whether the store and the view model hold the same repository depends on what
                // ViewModelGraph.giftRepository() returns on each call.
                GiftStore giftStore = new GiftStore(giftStoreRepository);
                CouponRepository couponRepository = (CouponRepository) graph.couponRepositoryProvider.get();
                // The product repository is reached through module.parent here, unlike id 20 and
                // id 22, which use graph.
                ProductRepository productRepository = (ProductRepository) module.parent.productRepositoryProvider.get();
                return new GiftViewModel(giftRepository, giftStore, couponRepository, productRepository);
            }
            case 14: {
                GiftRepository giftRepository = module.giftRepository();
                return new HistoryViewModel(giftRepository);
            }
            case 15: {
                // The AuthRepository comes from the module, not from graph's ApiService providers.
                AuthRepository authRepository = ViewModelGraph.authRepository(module);
                return new LoginViewModel(authRepository);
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
                UserRepository userRepository = ViewModelGraph.userRepository(module);
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                return new NotificationSettingsViewModel(userRepository, preferencesRepository);
            }
            case 19: {
                AuthRepository authRepository = ViewModelGraph.authRepository(module);
                SavedStateHandle savedStateHandle = module.savedStateHandle;
                // Like id 15, this takes the module's AuthRepository, plus the module's
                // SavedStateHandle.
                return new OtpViewModel(authRepository, savedStateHandle);
            }
            case 20: {
                UserRepository userRepository = ViewModelGraph.userRepository(module);
                GiftRepository giftRepository = module.giftRepository();
                ProductRepository productRepository = (ProductRepository) graph.productRepositoryProvider.get();
                CouponRepository couponRepository = (CouponRepository) graph.couponRepositoryProvider.get();
                // Argument order differs from the local order: the coupon repository goes second,
                // the gift repository third.
                return new CheckoutViewModel(userRepository, couponRepository, giftRepository, productRepository);
            }
            case 21: {
                CouponRepository couponRepository = (CouponRepository) graph.couponRepositoryProvider.get();
                PreferencesRepository preferencesRepository = (PreferencesRepository) graph.preferencesProvider.get();
                return new SalePointsViewModel(couponRepository, preferencesRepository);
            }
            case 22: {
                UserRepository userRepository = ViewModelGraph.userRepository(module);
                GiftRepository giftRepository = module.giftRepository();
                CouponRepository couponRepository = (CouponRepository) graph.couponRepositoryProvider.get();
                ProductRepository productRepository = (ProductRepository) graph.productRepositoryProvider.get();
                // Same four dependencies in the same argument order as CheckoutViewModel in id 20.
                return new CouponViewModel(userRepository, couponRepository, giftRepository, productRepository);
            }
            case 23: {
                UserRepository altUserRepository = ViewModelGraph.altUserRepository(module);
                // Uses only the alternate user repository.
                return new SplashViewModel(altUserRepository);
            }
            default:
                // Any other id throws AssertionError carrying the id.
                throw new AssertionError(providerId);
        }
    }
}
