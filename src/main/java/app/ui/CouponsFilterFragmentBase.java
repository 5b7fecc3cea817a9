package app.ui;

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

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment;

import ui.base.BaseScreenFragment;

public abstract class CouponsFilterFragmentBase<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public boolean componentContextReady;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        // Built only once. componentContextReady reflects super.getContext() at that moment and is not
        // updated later.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Set before the check so the flag is in place even if the check throws.
        super.onAttach(activity);
        // A second attach must use the activity the component manager was built for.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Both onAttach overloads inject, so this flag makes injection run only once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // CouponsFilterFragment has no injected fields: its view models come from the graph's
        // factory.
        Object callback = generatedComponent();
        CouponsFilterFragment couponsFilterFragment = (CouponsFilterFragment) this;
        // Throws NullPointerException if generatedComponent() returned null.
        callback.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        // Runs after super.onAttach(context), so super.getContext() is already available to
        // initComponentManager.
        super.onAttach(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // CouponsFilterFragment has no injected fields: its view models come from the graph's
        // factory.
        Object callback = generatedComponent();
        CouponsFilterFragment couponsFilterFragment = (CouponsFilterFragment) this;
        callback.getClass();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and none was ready when the manager was
        // built.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, so the inflater returned by super stays unwrapped.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: component is volatile, so it is only created once, under
        // componentLock.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
