package app.gift.expense;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.ServiceGraph;
import app.format.Formatter;

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import ui.base.BaseScreenFragment;

/**
 * Fragment base that creates its component manager once and injects at most once per instance.
 */
public abstract class InjectableFragment<VB extends P0.a_2> extends BaseScreenFragment<VB> implements i5.b_2 {
    public g5.j_2 componentContext;
    public volatile g5.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final Object e() {
        // Create the component manager once, guarded by the lock
        if (this.componentManager == null) {
            // Double-checked locking; componentManager is volatile, so the second check sees a
            // manager created on another thread.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g5.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.M(bundle);
        // Views inflated through this inflater receive the component context wrapper.
        return onGetLayoutInflater.cloneInContext(new g5.j_2(onGetLayoutInflater, this));
    }

    @Override
    public final void F(Activity activity) {
        this.U = true;
        g5.j_2 fragmentContextWrapper = this.componentContext;
        // A null context means first attach. Otherwise the activity must be the one already
        // wrapped, or this check fails.
        f3.u0_2.k(fragmentContextWrapper == null || g5.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initContext();
        inject();
    }

    public final void inject() {
        // Both attach overloads call inject, so the flag prevents a second injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast below only succeeds for GiftsDetailFragment; any other subclass throws
        // ClassCastException.
        GiftsDetailFragmentInjector injector = (GiftsDetailFragmentInjector) e();
        ((GiftsDetailFragment) this).formatter = (Formatter) ((ServiceGraph) injector).singleton.formatterProvider.get();
    }

    @Override
    public final Context q() {
        // Before attach this returns null unless a parent context was recorded.
        if (super.q() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.c0 l() {
        return a.a_2.x(this, super.l());
    }

    public final void initContext() {
        // The wrapper is built only once; later calls keep the first one and its hasParentContext
        // value.
        if (this.componentContext == null) {
            this.componentContext = new g5.j_2(super.q(), this);
            this.hasParentContext = b6.d_2.z(super.q());
        }
    }
}
