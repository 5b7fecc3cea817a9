package notifications.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

import f3.u0_2;

import i5.b_2;

import ui.base.BaseScreenFragment;

public abstract class InjectableFragment<VB extends P0.a_2> extends BaseScreenFragment<VB> implements b_2 {
    public g5.j_2 componentManager;
    public volatile g5.f_2 componentHolder;
    public final Object lock = new Object();
    public boolean injected = false;
    public boolean contextRetained;

    @Override
    public final void F(Activity activity) {
        this.U = true;
        g5.j_2 contextWrapper = this.componentManager;
        // Attaching again is allowed only with the same activity the wrapper was built from;
        // another Context fails this check.
        u0_2.k(contextWrapper == null || g5.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection; both attach callbacks inject, and the injected
        // flag makes the second call do nothing.
        ensureInjected();
        inject();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        ensureInjected();
        inject();
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater superInflater = super.M(bundle);
        return superInflater.cloneInContext(new g5.j_2(superInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking: componentHolder is volatile, so the unlocked read sees a fully
        // built holder, and the lock stops two being built.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new g5.f_2(this);
                }
            }
        }
        return this.componentHolder.e();
    }

    // Creates the context wrapper once the fragment has a base context.
    public final void ensureInjected() {
        if (this.componentManager == null) {
            Context context = super.q();
            this.componentManager = new g5.j_2(context, this);
            this.contextRetained = b6.d_2.z(super.q());
        }
    }

    @Override
    public final c0 l() {
        return a.a_2.x(this, super.l());
    }

    @Override
    public final Context q() {
        // Null only when there is no base context and none was retained; otherwise the wrapper is
        // returned, never the raw base context.
        if (super.q() == null && !this.contextRetained) {
            return null;
        }
        ensureInjected();
        return this.componentManager;
    }

    // Runs the one-time injection through the generated component.
    private void inject() {
        // The flag is set first, so injection runs at most once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) e();
            NotificationSettingsFragment fragment = (NotificationSettingsFragment) this;
            injector.getClass();
        }
    }
}
