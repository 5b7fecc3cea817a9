/*
 * Gives the sale points fragment a lazily built dependency component and a context wrapped for
 * that component, on top of BaseScreenFragment. The component manager is made once under
 * componentLock on the first generatedComponent call. The context wrapper is made once in
 * initComponentContext; getContext, both onAttach overloads and the layout inflater rely on it.
 * Attaching runs the injection step once, guarded by the inject flag, and the default view-model
 * factory is routed through Hilt's fragment factory.
 */
package app.coupon.salepoints;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseScreenFragment;

public abstract class SalePointsFragmentBase<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Read from the host context when the wrapper is first built; when true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean contextRetained;

    /**
     * volatile so a thread seeing it non-null outside the lock also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();

    /**
     * Set on the first attach so the injection block runs only once per instance.
     */
    public boolean inject = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Checked again inside the lock so two threads racing past the first check build
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory builds the view models the graph knows and passes other requests
        // to the inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        Context superContext;
        // Built only once; later calls keep the first wrapper even if the host context changes.
        if (this.componentContext == null) {
            superContext = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper value = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity, otherwise the state
        // check fails.
        Preconditions.checkState(
                value == null || FragmentComponentManager.findActivity(value) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.inject) {
            this.inject = true;
            // This cast assumes the fragment is a SalePointsFragment and that its component
            // implements this injector. Otherwise it throws ClassCastException.
            // SalePointsFragment has no injected fields: its view models come from the graph's
            // factory.
            Object injector = generatedComponent();
            SalePointsFragment salePointsFragment = (SalePointsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same steps as the Activity overload, but without the same-activity check.
        super.onAttach(context);
        initComponentContext();
        if (!this.inject) {
            this.inject = true;
            // SalePointsFragment has no injected fields: its view models come from the graph's
            // factory.
            Object injector = generatedComponent();
            SalePointsFragment salePointsFragment = (SalePointsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterJ = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the inherited inflater so views inflated for this fragment see the component's
        // context.
        FragmentContextWrapper componentC = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                layoutInflaterJ, this);
        return layoutInflaterJ.cloneInContext((Context) componentC);
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach super.getContext() is null, and this returns null unless
        // contextRetained is set; otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
