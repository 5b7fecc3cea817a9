/*
 * Gives the fragment Hilt-style dependency injection and a component-scoped context. Each onAttach
 * runs initializeComponentContext and then injectFragment, so the context wrapper exists before
 * the component is resolved. After that, getContext and onGetLayoutInflater hand out that wrapper,
 * and getDefaultViewModelProviderFactory wraps the base factory. The component manager is built
 * lazily on the first generatedComponent call and shared through a volatile field guarded by
 * componentLock.
 */
package app.talderix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import analytics.AnalyticsHelper;
import app.di.FragmentGraph;
import ui.base.BaseScreenFragment;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Injection base for TaldeRixFragment. injectFragment casts this to that class, so no other
 * subclass can be injected.
 */
public abstract class InjectableTaldeRixFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Context wrapper, built once from the host context; getContext returns it in place of the raw
     * context.
     */
    public FragmentContextWrapper componentManager;

    /**
     * Read from the host context when the wrapper is made. When true, getContext still returns the
     * wrapper even after the host context is gone.
     */
    public boolean disableGetContextFallback;

    /**
     * Volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    /**
     * Set before the component is resolved, so a second onAttach does not inject again.
     */
    public boolean injected = false;

    public InjectableTaldeRixFragment() {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // On a second attach, an existing wrapper must belong to the same activity; a different
        // activity fails the check with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapped context lets views inflated by this fragment reach
        // the fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists, and the locked re-check stops
        // two threads from each creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            // Calls super.getContext because the overridden getContext calls back into this method
            // and would recurse before the wrapper is set.
            Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Field injection, done once per instance
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            FragmentGraph fragmentComponent = (FragmentGraph) generatedComponent();
            ((TaldeRixFragment) this).analyticsHelper = (AnalyticsHelper) fragmentComponent.parent.analyticsProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }
}
