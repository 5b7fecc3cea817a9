/*
 * Hilt base for CouponListSheet: the component manager is made lazily under a lock, the fragment
 * context is wrapped once, and the first onAttach of either overload marks injection done after
 * casting to CouponListSheet, assigning no fields. The wrapped context is what getContext returns
 * and what the cloned layout inflater uses, and view model creation goes through Hilt's default
 * factory.
 */
package app.dialog;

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

public abstract class CouponListSheetBase<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * volatile, together with componentLock, lets generatedComponent create the manager once even
     * if threads race.
     */
    public volatile FragmentComponentManager componentManager;

    public FragmentContextWrapper componentContext;

    public final Object componentLock = new Object();

    /**
     * Decided by FragmentGetContextFix when the wrapper is created; getContext consults it while
     * the fragment has no context of its own.
     */
    public boolean needsContextWrapper;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    FragmentComponentManager inst = new FragmentComponentManager(this);
                    this.componentManager = inst;
                }
            }
        }
        // After the first call the lock is skipped and this delegates straight to the existing
        // manager.
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            // The null check makes this run once; both onAttach overloads and getContext call it.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // A repeat onAttach from a different activity than the wrapper's makes checkState throw
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // injectionDone lets only the first onAttach overload run injection. It only casts and assigns
        // nothing.
        if (!this.injectionDone) {
            this.injectionDone = true;
            FragmentGraph injector = (FragmentGraph) generatedComponent();
            // The cast throws ClassCastException if a different subclass extends this base.
            CouponListSheet sheet = (CouponListSheet) this;
            // Throws NullPointerException if the component is null; the result is otherwise
            // unused.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, no same-activity check runs here.
        ensureComponentContext();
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
    public final Context getContext() {
        // Returns null when the fragment is detached and the flag is false; otherwise the wrapper
        // is created if needed and returned.
        if (super.getContext() == null && !needsContextWrapper) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater receive the wrapped context.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
