package app.talderix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0;

import app.analytics.AnalyticsHelper;
import app.di.ServiceGraph;
import ui.base.BaseScreenFragment;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import f3.u0_2;

/**
 * Injection base for TaldeRixFragment. injectFragment casts this to that class, so no other
 * subclass can be injected.
 */
public abstract class InjectableTaldeRixFragment<VB extends P0.a_2> extends BaseScreenFragment<VB> implements i5.b_2 {

    public g5.j_2 componentManager;

    public boolean disableGetContextFallback;

    public volatile g5.f_2 component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableTaldeRixFragment() {
    }

    @Override
    public final void F(Activity activity) {
        this.U = true;
        g5.j_2 contextWrapper = this.componentManager;
        // A second attach must see the same Activity the component context was built for.
        u0_2.k(contextWrapper == null || g5.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater localInflater = super.M(bundle);
        // Inflating through the wrapped context lets views created here reach the component
        // context.
        return localInflater.cloneInContext(new g5.j_2(localInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked creation under componentLock. The volatile field keeps a second thread
        // from seeing a partly built component.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new g5.f_2(this);
                }
            }
        }
        return component.e();
    }

    public final void initializeComponentContext() {
        // Built once, on the first attach or context request.
        if (componentManager == null) {
            Context context = super.q();
            this.componentManager = new g5.j_2(context, this);
            disableGetContextFallback = b6.d_2.z(super.q());
        }
    }

    // Field injection, done once per instance
    public final void injectFragment() {
        // Both attach callbacks call this, so the flag limits injection to a single run.
        if (!injected) {
            injected = true;
            TaldeRixComponent fragmentComponent = ((TaldeRixComponent) e());
            ((TaldeRixFragment) this).analyticsHelper = (AnalyticsHelper) ((ServiceGraph) fragmentComponent).parent.analyticsHelperProvider.get();
        }
    }

    @Override
    public final c0 l() {
        return a.a_2.x(this, super.l());
    }

    @Override
    public final Context q() {
        // With no host context and the fallback not disabled, this returns null instead of
        // building the wrapper.
        if (super.q() == null && !disableGetContextFallback) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }
}
