package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0;

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment;

import f3.u0_2;

import ui.base.BaseScreenFragment;

public abstract class CouponsFilterFragmentBase<VB extends P0.a_2> extends BaseScreenFragment<VB> implements i5.b_2 {
    public g5.j_2 componentManager;
    public boolean componentContextReady;
    public volatile g5.f_2 component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        // Built only once. componentContextReady reflects super.q() at that moment and is not
        // updated later.
        if (this.componentManager == null) {
            Context context = super.q();
            this.componentManager = new g5.j_2(context, this);
            this.componentContextReady = b6.d_2.z(super.q());
        }
    }

    @Override
    public final void F(Activity activity) {
        // Set before the check so the flag is in place even if the check throws.
        this.U = true;
        // A second attach must use the activity the component manager was built for.
        u0_2.k(this.componentManager == null || g5.f_2.b(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // F and G both inject, so this flag makes injection run only once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        GiftsCollectCallback callback = (GiftsCollectCallback) e();
        CouponsFilterFragment couponsFilterFragment = (CouponsFilterFragment) this;
        // Throws NullPointerException if e() returned null.
        callback.getClass();
    }

    @Override
    public final void G(Context context) {
        // Runs after super.G(context), so super.q() is already available to initComponentManager.
        super.G(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        GiftsCollectCallback callback = (GiftsCollectCallback) e();
        CouponsFilterFragment couponsFilterFragment = (CouponsFilterFragment) this;
        callback.getClass();
    }

    @Override
    public final Context q() {
        // Returns null only when there is no base context and none was ready when the manager was
        // built.
        if (super.q() == null && !this.componentContextReady) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater inflater = super.M(bundle);
        // The inflater is cloned, so the inflater returned by super stays unwrapped.
        return inflater.cloneInContext(new g5.j_2(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking: component is volatile, so it is only created once, under
        // componentLock.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new g5.f_2(this);
                }
            }
        }
        return this.component.e();
    }

    @Override
    public final c0 l() {
        return a.a_2.x(this, super.l());
    }
}
