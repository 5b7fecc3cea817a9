/*
 * Gives the contact-us screen a dependency-injection component and a wrapped context. On attach it
 * builds the context wrapper once, checks that a reattach comes from the same activity, and asks a
 * lazily created component manager for the component a single time, guarded by the injected flag.
 * Layout inflation, getContext and the default view-model factory then all route through that
 * wrapper or component, so views and view models see the same injected scope.
 */
package app.contactus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.di.FragmentGraph;

import com.dalvobex.multiflex.ui.dashboard.profile.contactus.ContactUsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import ui.base.BaseScreenFragment;

import dagger.hilt.internal.Preconditions;

public abstract class ContactUsHiltFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created on first attach and kept afterwards; getContext returns this wrapper instead of the
     * raw host context.
     */
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager = null;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // A second attach is accepted only when the stored wrapper resolves to the same activity;
        // attaching to a different one fails the precondition.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // Injection runs only once per fragment instance.
            this.injected = true;
            FragmentGraph injector = (FragmentGraph) generatedComponent();
            ContactUsFragment contactUsFragment = (ContactUsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentGraph injector = (FragmentGraph) generatedComponent();
            ContactUsFragment contactUsFragment = (ContactUsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper bound to this fragment, so views inflated from it get
        // the fragment-scoped context.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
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

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in the injection-aware one, so view models created through it
        // can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless the fix flag is disabled, null is
        // returned rather than building a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
