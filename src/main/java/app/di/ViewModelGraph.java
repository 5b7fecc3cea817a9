/*
 * Backs each view model with a component whose map turns a view model's class name into a
 * ProviderFactoryForModule carrying the parent, this graph and an id. The repository methods read
 * shared providers of the application graph and build fresh repositories on each call. The builder
 * collects the saved state handle before build, and the graph keeps it together with the retained
 * graph.
 */
package app.di;

import analytics.AnalyticsHelper;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.auth.AuthRepository;
import app.data.PreferencesRepository;
import app.sync.GiftRepository;
import app.sync.UserRepository;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import datasource.GiftDataSource;

import remote.AccountRemoteSource;
import remote.UserRemoteSource;

import service.ApiService;

import java.util.Collections;
import java.util.Map;

/**
 * The component of one view model: its saved state handle, and the providers of the view models
 * that ActivityGraph lists, each a ProviderFactoryForModule id.
 */
public final class ViewModelGraph implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final ApplicationGraph parent;
    public final ActivityRetainedGraph activityRetainedGraph;
    public final SavedStateHandle savedStateHandle;
    /**
     * Created once per graph with id 2, so callers of this field share one provider, unlike the
     * map entries, which are rebuilt on each call.
     */
    public final Provider contractDataSourceProvider;

    public ViewModelGraph(ApplicationGraph parent, ActivityRetainedGraph activityRetainedGraph, SavedStateHandle savedStateHandle) {
        this.parent = parent;
        this.activityRetainedGraph = activityRetainedGraph;
        this.savedStateHandle = savedStateHandle;
        this.contractDataSourceProvider = new ProviderFactoryForModule(parent, this, 2);
    }

    public GiftRepository giftRepository() {
        // One ApiService is fetched and passed both to the data source and to the repository, so
        // both use the same instance.
        ApiService apiService = (ApiService) parent.apiProvider.get();
        return new GiftRepository(new GiftDataSource(apiService), (AnalyticsHelper) parent.analyticsProvider.get(), apiService);
    }

    /**
     * Not cached: each call builds a new remote source through id 11 and a new repository.
     */
    public static UserRepository userRepository(ViewModelGraph module) {
        UserRemoteSource api = (UserRemoteSource) new ProviderFactoryForModule(module.parent, module, 11).get();
        return new UserRepository(api, (AnalyticsHelper) module.parent.analyticsProvider.get(),
                (PreferencesRepository) module.parent.preferencesProvider.get());
    }

    public static UserRepository altUserRepository(ViewModelGraph module) {
        // Same result as userRepository: another new instance on each call.
        return userRepository(module);
    }

    public static AuthRepository authRepository(ViewModelGraph module) {
        AccountRemoteSource api = (AccountRemoteSource) new ProviderFactoryForModule(module.parent, module, 3).get();
        // The one remote source fills both of the first two parameters.
        return new AuthRepository(api, api, (AnalyticsHelper) module.parent.analyticsProvider.get(),
                (PreferencesRepository) module.parent.preferencesProvider.get());
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        String[] viewModels = {"brandpicker.GarveTraViewModel", "app.onboarding.steps.ContractViewModel",
                "gifts.GiftsViewModel", "app.coupon.detail.CouponDetailViewModel", "app.ui.PreferenceViewModel",
                "app.ui.CouponsViewModel", "app.coroutines.ProfileViewModel", "app.talderix.TaldeRixViewModel",
                "app.gift.expense.GiftViewModel", "history.HistoryViewModel", "app.onboarding.LoginViewModel",
                "notifications.settings.NotificationSettingsViewModel", "app.otp.OtpViewModel",
                "app.profile.hilt.CheckoutViewModel", "app.coupon.salepoints.SalePointsViewModel",
                "app.dialog.CouponViewModel", "app.splash.SplashViewModel"};
        // Entry i of ids pairs with entry i of viewModels, so both arrays hold 17 entries in the
        // same order; for example ContractViewModel gets id 1 and SplashViewModel id 23. The loop
        // runs to ids.length, so any added view model needs a name and an id at the same index.
        int[] ids = {0, 1, 6, 7, 8, 9, 10, 12, 13, 14, 15, 18, 19, 20, 21, 22, 23};
        MapBuilder<String, javax.inject.Provider<ViewModel>> builder = MapBuilder.newMapBuilder(ids.length);
        for (int i = 0; i < ids.length; i++) {
            builder.put(viewModels[i], new ProviderFactoryForModule(parent, this, ids[i]));
        }
        // Keys stay class-name strings; LazyClassKeyMap matches them against the Class keys the
        // view model factory looks up.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so the factory has no assisted entries to use.
        return Collections.emptyMap();
    }

    /**
     * Builds the component of one view model, with its saved state handle.
     */
    public static final class Builder implements ViewModelComponentBuilder {
        private final ApplicationGraph parent;
        private final ActivityRetainedGraph activityRetainedGraph;
        /**
         * Not final: it stays null until savedStateHandle is called, and build passes whatever it
         * holds.
         */
        private SavedStateHandle savedStateHandle;

        Builder(ApplicationGraph parent, ActivityRetainedGraph activityRetainedGraph) {
            this.parent = parent;
            this.activityRetainedGraph = activityRetainedGraph;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // The lifecycle is dropped; the graph keeps no reference to it.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelGraph(parent, activityRetainedGraph, savedStateHandle);
        }
    }
}
