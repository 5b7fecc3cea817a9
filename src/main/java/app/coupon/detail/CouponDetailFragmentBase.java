/*
 * Connects the coupon detail fragment to Hilt. ensureComponentContext lazily wraps the fragment's
 * context in a FragmentContextWrapper, and generatedComponent builds the FragmentComponentManager
 * on first use under double-checked locking. The first onAttach runs the one-time injection step.
 * getContext and onGetLayoutInflater hand out the wrapped context, so inflated views and lookups
 * see the component, and getDefaultViewModelProviderFactory sends view model creation through
 * Hilt's factory.
 */
package app.coupon.detail;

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

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import ui.base.BaseScreenFragment;

public abstract class CouponDetailFragmentBase<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {

    // --------------------------------------------------------------------------------------------
    // fields

    public FragmentContextWrapper _componentContext;
    /**
     * volatile so that a thread taking the unlocked fast path in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object _componentLock;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * the fragment's own context is gone.
     */
    public boolean _componentContextInitialized;
    /**
     * Makes sure injection runs only once across both onAttach overloads and repeated attaches.
     */
    public boolean injected;

    // --------------------------------------------------------------------------------------------
    // constructors

    public CouponDetailFragmentBase() {
        _componentLock = new Object();
        _componentContextInitialized = false;
        injected = false;
    }

    /**
     * A wrapper left over from an earlier attach must belong to the same activity; a fragment
     * re-attached to a new activity fails the check.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper c = this._componentContext;
        Preconditions.checkState(c == null || FragmentComponentManager.findActivity(c) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // CouponDetailFragment has no injected fields: its view models come from the graph's
            // factory.
            Object injector = generatedComponent();
            CouponDetailFragment uncheckedCast = (CouponDetailFragment) this;
            // getClass only forces a NullPointerException if no component came back.
            injector.getClass();
        }
    }

    // --------------------------------------------------------------------------------------------
    // MAIN

    @Override
    public final void onAttach(final Context context) {
        // In AndroidX, super.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the injected flag stops the work from running twice.
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // CouponDetailFragment has no injected fields: its view models come from the graph's
            // factory.
            Object injector = generatedComponent();
            CouponDetailFragment uncheckedCast = (CouponDetailFragment) this;
            injector.getClass();
        }
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the wrapper gives views created in this fragment the component
        // context.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock;
            lock = this._componentLock;
            synchronized (lock) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, and unless the fix flag was set, this returns null as a plain fragment
        // would.
        if (super.getContext() == null && !_componentContextInitialized) {
            return null;
        }
        ensureComponentContext();
        return _componentContext;
    }

    // --------------------------------------------------------------------------------------------

    public final void ensureComponentContext() {
        if (_componentContext == null) {
            Context context = super.getContext();
            // Created only once; later calls keep the same wrapper until the fragment is
            // discarded.
            _componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            _componentContextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
