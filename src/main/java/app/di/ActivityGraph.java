/*
 * Builds the activity-level Hilt component from the application graph and one activity-retained
 * graph, which it keeps as fields and passes on to the graphs below it. As the default view model
 * factory entry point, it returns an InternalFactoryFactory that pairs the names of the view
 * models it can create with a ViewModelGraph builder. As the fragment builder entry point, it
 * gives out FragmentGraph builders tied to this activity. Its Builder holds the two parent graphs
 * and creates a new ActivityGraph on each build.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * Activity-level component built from the application graph and an activity retained graph.
 */
public final class ActivityGraph implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final ActivityGraph self = this;
    public final ApplicationGraph parent;
    public final ActivityRetainedGraph activityRetainedGraph;

    public ActivityGraph(ApplicationGraph applicationGraph, ActivityRetainedGraph activityRetainedGraph) {
        this.parent = applicationGraph;
        this.activityRetainedGraph = activityRetainedGraph;
    }

    public final DefaultViewModelFactories.InternalFactoryFactory buildInternalFactoryFactory() {
        // 17 is the expected size and equals the number of put calls below; keep the two in step.
        // Class keys of the view models that this graph can create
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(17);
        // Every key maps to TRUE, so the map only records which keys exist.
        Boolean bool = Boolean.TRUE;
        builder.put("brandpicker.GarveTraViewModel", bool);
        builder.put("app.onboarding.steps.ContractViewModel", bool);
        builder.put("gifts.GiftsViewModel", bool);
        builder.put("app.coupon.detail.CouponDetailViewModel", bool);
        builder.put("app.ui.PreferenceViewModel", bool);
        builder.put("app.ui.CouponsViewModel", bool);
        builder.put("app.coroutines.ProfileViewModel", bool);
        builder.put("app.talderix.TaldeRixViewModel", bool);
        builder.put("app.gift.expense.GiftViewModel", bool);
        builder.put("history.HistoryViewModel", bool);
        builder.put("app.onboarding.LoginViewModel", bool);
        builder.put("notifications.settings.NotificationSettingsViewModel", bool);
        builder.put("app.otp.OtpViewModel", bool);
        builder.put("app.profile.hilt.CheckoutViewModel", bool);
        builder.put("app.coupon.salepoints.SalePointsViewModel", bool);
        builder.put("app.dialog.CouponViewModel", bool);
        builder.put("app.splash.SplashViewModel", bool);
        Map<String, Boolean> keys = builder.build();
        // Wraps the name-keyed map so that the factory can look view models up by their class.
        Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(keys);
        ActivityRetainedGraph activityRetainedGraph = this.activityRetainedGraph;
        ApplicationGraph parent = this.parent;
        // Each call builds a new pair of factories; nothing is cached here.
        ViewModelGraph.Builder componentFactory = new ViewModelGraph.Builder(parent, activityRetainedGraph);
        // The factory uses keyMap to tell whether a requested view model belongs to this graph,
        // and componentFactory to build the graph that creates it; the same parent and retained
        // graph go into every ViewModelGraph built here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, componentFactory);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every request goes through buildInternalFactoryFactory, so each caller gets its own key
        // map and builder instead of a shared one.
        return buildInternalFactoryFactory();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components get the application graph and this activity graph as parents; the
        // retained graph reaches them only through this graph's field.
        return new FragmentGraph.Builder(parent, this);
    }

    /**
     * Builds the component of one activity.
     */
    public static final class Builder implements ActivityComponentBuilder {
        private final ApplicationGraph parent;
        private final ActivityRetainedGraph activityRetainedGraph;

        Builder(ApplicationGraph parent, ActivityRetainedGraph activityRetainedGraph) {
            this.parent = parent;
            this.activityRetainedGraph = activityRetainedGraph;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // The activity argument is ignored and the builder returns itself so that calls can
            // chain, so the built graph holds no reference to the activity.
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Each build returns a new ActivityGraph, but every graph from one builder shares the
            // same application and retained parents.
            return new ActivityGraph(parent, activityRetainedGraph);
        }
    }
}
