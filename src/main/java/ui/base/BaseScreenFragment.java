/*
 * Base for screen fragments hosted by a BaseActivity. The subclass's binding lives from
 * onCreateView to onDestroyView, and each resume logs a screen_view analytics event. Static
 * helpers forward resources and failures to the host activity's handleResource and
 * showFailureAlert. A host that is not a BaseActivity makes onViewCreated and those helpers throw
 * IllegalArgumentException. The class also reports errors and user ids through its analytics
 * helper, installs window-insets listeners and supplies the Hilt component and view model factory
 * for the fragment.
 */
package ui.base;

import insets.InsetsFlagListener;
import insets.InsetsListener;

import analytics.DefaultAnalyticsHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.callback.ResourceCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

import timber.log.Timber;

import tracking.AnalyticsReporter;

public abstract class BaseScreenFragment<VB extends ViewBinding> extends Fragment implements AnalyticsReporter, GeneratedComponentManager<Object> {
    public final DefaultAnalyticsHelper analytics = new DefaultAnalyticsHelper();
    /**
     * Non-null only between onCreateView and onDestroyView; code running outside that span sees
     * null.
     */
    public VB binding;
    private volatile FragmentComponentManager fragmentComponentManager;

    public abstract VB createBinding(ViewGroup parent);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = createBinding(container);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed view hierarchy; any later use of
        // binding sees null.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The simple class name fills both screen_name and screen_class. A subclass named
        // HomeFragment therefore logs screen_view with both set to "HomeFragment" on every resume.
        String name = getClass().getSimpleName();

        DefaultAnalyticsHelper analytics = this.analytics;

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", name);
        bundle.putString("screen_class", name);
        analytics.getFirebaseAnalytics().logEvent("screen_view", bundle);

        Timber.d("Screen View recorded: ".concat(name));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = requireActivity();
        // Any other host type throws.
        if (!(activity instanceof BaseActivity)) {
            throw new IllegalArgumentException("Activity must be instance of BaseActivity");
        }
    }

    /**
     * Forwards with progress and error handling both on; callbacks is passed as given and may be
     * null.
     */
    public static void handleResourceOf(BaseScreenFragment baseScreenFragment, Resource resource, ResourceCallback callbacks) {
        Intrinsics.checkNotNullParameter(resource, "resource");

        FragmentActivity activity = baseScreenFragment.requireActivity();

        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.handleResource(resource, true, true, callbacks);
        } else {
            throw new IllegalArgumentException("Activity must be instance of BaseActivity");
        }
    }

    public static void showFailureAlert(BaseScreenFragment screenFragment, Resource.Failure failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");

        FragmentActivity activity = screenFragment.requireActivity();

        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // 124 = 4 + 8 + 16 + 32 + 64. The message is kept, so it falls back to the failure's
            // own text. The duration is MIDDLE, showIcon is on, tap to dismiss is off, and title
            // and listener are null.
            BaseActivity.showFailureAlert(baseActivity, failure, null, null, false, null, null, 124);
        } else {
            throw new IllegalArgumentException("Activity must be instance of BaseActivity");
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Final, so every screen reports errors and user ids through the same analytics helper.
        this.analytics.onError(th);
    }

    @Override
    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.analytics.setUserId(userId);
    }

    /**
     * Only mainContentView is null-checked, so toolbar may be null. Setting a listener replaces
     * any earlier one on the view, so applyInsets and applyInsetsFlag do not combine on the same
     * view.
     */
    public static void applyInsets(View mainContentView, View toolbar) {
        Intrinsics.checkNotNullParameter(mainContentView, "mainContentView");
        InsetsListener insetsListener = new InsetsListener(mainContentView, toolbar);

        ViewCompat.setOnApplyWindowInsetsListener(mainContentView, insetsListener);
    }

    public static void applyInsetsFlag(View mainContentView, boolean addBottom) {
        Intrinsics.checkNotNullParameter(mainContentView, "mainContentView");
        InsetsFlagListener insetsListener = new InsetsFlagListener(addBottom);

        ViewCompat.setOnApplyWindowInsetsListener(mainContentView, insetsListener);
    }

    /**
     * The fragment's component (FragmentGraph), once its activity has one.
     */
    @Override
    public Object generatedComponent() {
        // Same double-checked lazy creation as the activity, so each fragment gets one manager.
        if (fragmentComponentManager == null) {
            synchronized (this) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    /**
     * View models come from the graph (ViewModelGraph) when the application provides one.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireActivity throws if the fragment is not attached when the factory is requested.
        if (!(requireActivity().getApplication() instanceof GeneratedComponentManager)) {
            return super.getDefaultViewModelProviderFactory();
        }
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
