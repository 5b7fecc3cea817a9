package app.ui2;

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
import app.di.FragmentGraph;

import ui.base.ViewBindingFragment;

/**
 * The casts bind this base to CouponListSheet. It creates its component lazily, wraps the context
 * and inflater, and injects once.
 */
public abstract class ComponentSheetBase<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentInstance;

    public FragmentContextWrapper componentManager;

    public final Object componentLock = new Object();

    public boolean needsContextWrapper;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    FragmentComponentManager inst = new FragmentComponentManager(this);
                    this.componentInstance = inst;
                }
            }
        }
        return this.componentInstance.generatedComponent();
    }

    /**
     * Builds the context wrapper once; repeat calls do nothing.
     */
    public final void ensureInjected() {
        if (componentManager == null) {
            android.content.Context base = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper manager = this.componentManager;
        // Passes on first attach. After that, the wrapper's base must be this same activity or the
        // check fails.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // injectionDone lets only the first of F or G run injection. It only casts and assigns
        // nothing.
        if (!this.injectionDone) {
            this.injectionDone = true;
            FragmentGraph injector = (FragmentGraph) generatedComponent();
            CouponListSheet sheet = (CouponListSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!this.injectionDone) {
            this.injectionDone = true;
            FragmentGraph injector = (FragmentGraph) generatedComponent();
            CouponListSheet sheet = (CouponListSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null before attach unless wrapping was flagged.
        if (super.getContext() == null && !needsContextWrapper) return null;
        ensureInjected();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through the wrapped context.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
