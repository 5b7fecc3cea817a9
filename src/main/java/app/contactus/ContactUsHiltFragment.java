package app.contactus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0;

import binding.LayoutBinding;

import com.dalvobex.multiflex.ui.dashboard.profile.contactus.ContactUsFragment;

import extensions.ViewExtensionsKt;

import helpers.ViewHelpers;

import hiltcomponents.GeneratedComponentOwner;

import hiltmanagers.ComponentContextWrapper;
import hiltmanagers.ComponentManager;

import ui.base.BaseScreenFragment;

import validation.StateChecks;

/**
 * Base fragment that gives views a fragment-bound context and runs injection once, on the first
 * attach.
 */
public abstract class ContactUsHiltFragment<VB extends LayoutBinding> extends BaseScreenFragment<VB> implements GeneratedComponentOwner {
    public ComponentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager = null;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Setting mCalled satisfies the framework's check that super was called, without running
        // the superclass body for this deprecated overload.
        this.mCalled = true;
        ComponentContextWrapper contextWrapper = this.componentContext;
        // A repeated attach must come from the same activity. A retained fragment reattached to
        // another activity fails here.
        StateChecks.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            // Injection runs only once per fragment instance.
            this.injected = true;
            ContactUsFragmentInjector injector = (ContactUsFragmentInjector) generatedComponent();
            ContactUsFragment contactUsFragment = (ContactUsFragment) this;
            // getClass() does nothing beyond failing on a null component. No fields of the
            // fragment are assigned by this block.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ContactUsFragmentInjector injector = (ContactUsFragmentInjector) generatedComponent();
            ContactUsFragment contactUsFragment = (ContactUsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a wrapper tied to this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override // hiltcomponents.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field publishes the created manager to other
        // threads, and the lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.component();
    }

    public final void initializeComponentContext() {
        // Created only once. Later calls keep the first wrapper even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ViewExtensionsKt.hasParentContext(super.getContext());
        }
    }

    @Override
    public final c0 getDefaultViewModelProviderFactory() {
        return ViewHelpers.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContextFix was set at initialization.
        // Otherwise it always returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
