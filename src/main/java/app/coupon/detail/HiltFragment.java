package app.coupon.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import ui.base.BaseScreenFragment;
import binding.LayoutBinding;
import helpers.UiHelpers;
import hilt.ComponentContextWrapper;
import hilt.FragmentComponentHolder;
import hiltapi.ComponentManager;
import support.ViewExtensionsKt;
import utils.CommonUtils;

/**
 * Base fragment that wraps its context for injection and builds its component lazily on first use.
 */
public abstract class HiltFragment<VB extends LayoutBinding> extends BaseScreenFragment<VB> implements ComponentManager {

    // --------------------------------------------------------------------------------------------
    // fields

    public ComponentContextWrapper _componentContext;
    public volatile FragmentComponentHolder componentManager;
    public final Object _componentLock;
    public boolean _componentContextInitialized;
    public boolean injected;

    // --------------------------------------------------------------------------------------------
    // constructors

    public HiltFragment() {
        _componentLock = new Object();
        _componentContextInitialized = false;
        injected = false;
    }

    @Override
    public final void onAttachActivity(Activity activity) {
        called = true;
        ComponentContextWrapper c = this._componentContext;
        // Rejects reattachment to a different activity; a first attach or the same activity
        // passes.
        CommonUtils.checkState(c == null || FragmentComponentHolder.findActivity(c) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Injection runs once, from whichever attach callback is reached first.
        if (!this.injected) {
            this.injected = true;
            GiftsFragmentLambda injector = ((GiftsFragmentLambda) component());
            CouponDetailFragment uncheckedCast = (CouponDetailFragment) this;
            injector.getClass();
        }
    }

    // --------------------------------------------------------------------------------------------
    // MAIN

    @Override
    public final void onAttachContext(final Context context) {
        super.onAttachContext(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            GiftsFragmentLambda injector = ((GiftsFragmentLambda) component());
            CouponDetailFragment uncheckedCast = (CouponDetailFragment) this;
            injector.getClass();
        }
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context wrapper tied to this fragment, so inflated views
        // get that wrapper.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public final Object component() {
        // Double-checked locking: componentManager is volatile and set under the lock, so
        // concurrent callers create only one holder.
        if (componentManager == null) {
            Object lock;
            lock = this._componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentHolder(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final c0 getViewModelFactory() {
        return UiHelpers.wrapViewModelFactory(this, super.getViewModelFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, with no wrapper built yet, returns null instead of wrapping a null
        // context.
        if (super.getContext() == null && !_componentContextInitialized) {
            return null;
        }
        ensureComponentContext();
        return _componentContext;
    }

    // --------------------------------------------------------------------------------------------

    public final void ensureComponentContext() {
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (_componentContext == null) {
            Context context = super.getContext();
            _componentContext = new ComponentContextWrapper(context, this);
            // When the context fix is disabled, getContext keeps returning the wrapper even after
            // the base context becomes null.
            _componentContextInitialized = ViewExtensionsKt.isContextFixDisabled(super.getContext());
        }
    }

}
