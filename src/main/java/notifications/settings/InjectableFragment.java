/*
 * Hooks a screen fragment into Hilt. On attach it wraps the base context in a fragment context
 * wrapper, then builds a component holder on first use and runs a one-time injection through it.
 * The same wrapper is what getContext returns and what cloned layout inflaters use, so callers and
 * inflated views see it instead of the raw host context. The view-model factory is Hilt's fragment
 * factory layered over the inherited default, and the wrapper, lock and injected flag are shared
 * across these steps.
 */
package notifications.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.FragmentGraph;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.base.BaseScreenFragment;

public abstract class InjectableFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On a second attach the wrapper already exists and must wrap the same activity; a
        // different activity fails this check before any re-injection.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads reach inject, which the injected flag limits to a single run.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // The inherited inflater is cloned with a wrapper context so that views inflated for this
        // fragment get the Hilt context rather than the plain one.
        return superInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
        // built holder, and the lock stops two being built.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Creates the context wrapper once the fragment has a base context.
    public final void initializeComponentContext() {
        // The wrapper is built only once, and later calls keep the first one. The fix flag is read
        // from the base context at the same moment, so getContext's null rule follows the context
        // that was present then.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory instead of replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and the get-context fix is on; otherwise the
        // wrapper is returned, never the raw base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            // Returning null here, not the wrapper, matches what the plain fragment would report
            // when detached.
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    // Runs the one-time injection through the generated component.
    private void inject() {
        if (!this.injected) {
            // The flag is set before the component is fetched, so a repeat call returns at once
            // even if the fetch below throws.
            this.injected = true;
            FragmentGraph injector = (FragmentGraph) generatedComponent();
            // The cast throws ClassCastException for any subclass other than
            // NotificationSettingsFragment.
            NotificationSettingsFragment fragment = (NotificationSettingsFragment) this;
            injector.getClass();
        }
    }
}
