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
    public FragmentContextWrapper componentContext;
    public boolean componentContextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentContext() {
        // Built only once. componentContextReady reflects super.getContext() at that moment and is not
        // updated later.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Set before the check so the flag is in place even if the check throws.
        super.onAttach(activity);
        // A second attach must use the activity the component context was built for.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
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
        // ensureComponentContext.
        super.onAttach(context);
        ensureComponentContext();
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
        // Returns null only when there is no base context and none was ready when the wrapper was
        // built.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned, so the inflater returned by super stays unwrapped.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so it is only created once, under
        // componentLock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
