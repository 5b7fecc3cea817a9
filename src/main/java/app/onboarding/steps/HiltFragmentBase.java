package app.onboarding.steps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

import app.data.PreferencesRepository;
import app.di.ServiceGraph;
import ui.base.BaseScreenFragment;

import f3.u0_2;

/**
 * inject() casts this to ContractFragment, so ContractFragment is the only subclass that works
 * here.
 */
public abstract class HiltFragmentBase<VB extends P0.a_2> extends BaseScreenFragment<VB> implements i5.b_2 {

    public g5.j_2 componentContext;

    public boolean needsWrapper;

    public volatile g5.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void F(Activity activity) {
        U = true;
        g5.j_2 j_2Context = this.componentContext;
        // A first attach, before any context is stored, always passes. Later attaches must unwrap
        // to the same activity.
        u0_2.k(j_2Context == null || g5.f_2.b(j_2Context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both attach paths call this followed by inject(); the injected flag keeps the second
        // call from injecting again.
        ensureComponentManager();
        inject();
    }

    @Override
    public final void G(Context context) {
        super.G(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater cloneInContext = super.M(bundle);
        // Views inflated here get the wrapped context, so they resolve through this fragment.
        return cloneInContext.cloneInContext(new g5.j_2(cloneInContext, this));
    }

    @Override
    public final Object e() {
        // Double-checked creation: componentManager is volatile, so the unlocked read never sees a
        // half-built instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g5.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void ensureComponentManager() {
        // Runs only once. needsWrapper is decided from the base context at that moment and not
        // updated later.
        if (this.componentContext == null) {
            Context context = super.q();
            g5.j_2 wrapper = new g5.j_2(context, this);
            this.componentContext = wrapper;
            this.needsWrapper = b6.d_2.z(super.q());
        }
    }

    public final void inject() {
        // The flag is not guarded by a lock, so once-only injection depends on attach callbacks
        // arriving on one thread.
        if (!this.injected) {
            this.injected = true;
            ContractFragmentModuleEntryPoint entryPoint = (ContractFragmentModuleEntryPoint) e();
            ((ContractFragment) this).contractRepository = (PreferencesRepository) ((ServiceGraph) entryPoint).parent.preferenceStorageProvider.get();
        }
    }

    @Override
    public final c0 l() {
        return a.a_2.x(this, super.l());
    }

    @Override
    public final Context q() {
        // With no host context and needsWrapper false, this returns null rather than a wrapper.
        if (super.q() == null && !this.needsWrapper) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }
}
