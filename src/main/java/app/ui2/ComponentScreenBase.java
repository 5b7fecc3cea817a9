package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0;

import a.a_2;
import ui.base.ViewBindingFragment;
import b6.d_2;
import f3.u0_2;
import g5.f_2;
import g5.j_2;
import i5.b_2;

/**
 * The casts bind this base to QuantityPickerSheet. It creates its component lazily, wraps the
 * context and inflater, and injects once.
 */
public abstract class ComponentScreenBase<VB extends P0.a_2> extends ViewBindingFragment<VB> implements b_2 {

    public volatile f_2 componentInstance;

    public j_2 componentManager;

    public final Object componentLock = new Object();

    public boolean needsContextWrapper;
    public boolean injectionDone = false;

    @Override
    public final Object e() {
        // Double-checked lazy creation of the component manager
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    f_2 inst = new f_2(this);
                    this.componentInstance = inst;
                }
            }
        }
        return this.componentInstance.e();
    }

    /**
     * Creates the wrapper only when none exists yet.
     */
    public final void ensureInjected() {
        if (componentManager == null) {
            android.content.Context base = super.q();
            componentManager = new j_2(base, this);
            needsContextWrapper = d_2.z(super.q());
        }
    }

    @Override
    public final void F(Activity activity) {
        this.U = true;
        j_2 manager = this.componentManager;
        // Passes when no wrapper exists. Otherwise the wrapper's base must equal this activity.
        u0_2.k(manager == null || f_2.b(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // injectionDone ensures only the first of F or G proceeds. It only casts and sets no
        // fields.
        if (!this.injectionDone) {
            this.injectionDone = true;
            QuantityPickerSheetInjector injector = (QuantityPickerSheetInjector) e();
            QuantityPickerSheet sheet = (QuantityPickerSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        ensureInjected();
        if (!this.injectionDone) {
            this.injectionDone = true;
            QuantityPickerSheetInjector injector = (QuantityPickerSheetInjector) e();
            QuantityPickerSheet sheet = (QuantityPickerSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final c0 l() {
        return a_2.x(this, super.l());
    }

    @Override
    public final android.content.Context q() {
        // Null before attach unless wrapping was flagged.
        if (super.q() == null && !needsContextWrapper) return null;
        ensureInjected();
        return componentManager;
    }

    @Override
    public final LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.M(savedInstanceState);
        // Inflation uses the wrapped context.
        return layoutInflater.cloneInContext(new j_2(layoutInflater, this));
    }
}
