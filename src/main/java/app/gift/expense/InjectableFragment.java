/*
 * Base fragment that wires a screen into Hilt by hand. It lazily builds a
 * FragmentComponentManager, wraps the fragment's context and layout inflater for that component,
 * and fills the screen's dependencies on first attach. Both attach callbacks run initContext and
 * then inject, and both steps are guarded, so a repeat attach keeps the first wrapper and
 * injection.
 */
package app.gift.expense;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.data.PreferencesRepository;
import app.di.FragmentGraph;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import formatting.AmountFormatter;

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import ui.base.BaseScreenFragment;

public abstract class InjectableFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, guarded by the lock
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock so that two threads that both saw null create only
                // one manager. volatile makes the finished manager visible to the unlocked check.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries this fragment's context wrapper, so the views it inflates receive the
        // wrapped context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet. On a later attach it fails
        // unless the wrapper's activity is this same activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts tie this base to GiftsDetailFragment: any other subclass throws
        // ClassCastException here on its first attach.
        FragmentGraph injector = (FragmentGraph) generatedComponent();
        ((GiftsDetailFragment) this).formatter = AmountFormatter.INSTANCE;
        ((GiftsDetailFragment) this).preferenceStorage = (PreferencesRepository) injector.parent.preferencesProvider.get();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the flag set in initContext is
        // false. Otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only on the first call, together with the wrapper, from the context present at
            // that moment.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
