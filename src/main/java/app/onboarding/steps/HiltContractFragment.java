/*
 * Hilt base for the contract fragment. It creates the component manager lazily and only once, and
 * wraps the fragment's context so inflated views and lookups resolve against the fragment's
 * component. Both attach overloads call ensureComponentManager and then inject, which fills
 * ContractFragment's preferencesRepository. getContext and onGetLayoutInflater hand out the
 * wrapped context, and the view-model factory is Hilt's fragment factory layered over the default
 * one.
 */
package app.onboarding.steps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

import app.data.PreferencesRepository;
import app.di.FragmentGraph;
import ui.base.BaseScreenFragment;


public abstract class HiltContractFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Wrapper around the host context, built once on first need and then kept; onAttach(Activity)
     * requires any later host activity to be the one it wraps.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
     * the base context is gone.
     */
    public boolean needsWrapper;

    /**
     * Double-checked lazy init: volatile makes the finished manager visible to other threads, and
     * componentLock serializes its creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Both onAttach overloads call inject, so this flag keeps injection to a single run.
     */
    public boolean injected;

    public HiltContractFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Rejects reattachment to a different activity, because the cached wrapper stays bound to
        // the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            FragmentContextWrapper wrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.componentContext = wrapper;
            // Read once, together with the wrapper; getContext relies on it.
            this.needsWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before resolving the component, so a re-entrant call does not inject
            // twice.
            this.injected = true;
            // The cast to ContractFragment means only that subclass can extend this class; any
            // other subclass fails here with ClassCastException.
            FragmentGraph entryPoint = (FragmentGraph) generatedComponent();
            ((ContractFragment) this).preferencesRepository = (PreferencesRepository) entryPoint.parent.preferencesProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and needsWrapper false, it returns null like a detached fragment.
        // Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.needsWrapper) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }
}
