/*
 * Connects a fragment to a Hilt component. Attaching builds a wrapped context and injects once.
 * The component manager is created lazily under a lock. The layout inflater, the context and the
 * view-model factory are all routed through Hilt. injectOnce assumes the runtime instance is a
 * LoginFragment and fills its preferencesRepository from the parent component's provider.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.data.PreferencesRepository;
import app.di.FragmentGraph;
import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseScreenFragment;
import dagger.hilt.internal.Preconditions;

public abstract class HiltLoginFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Marked volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    public boolean disableGetContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // A fragment attached again to a different activity would keep a wrapper for the old one,
        // so a mismatch fails here. On the first attach the wrapper is null, so the check passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component wrapper lets views inflated by this fragment
        // resolve their bindings through the same component.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // The wrapper is built only once and later attaches reuse it, which is why
        // onAttach(Activity) first checks that it belongs to the same activity.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before injection, so a repeated onAttach does not fetch the repository a
        // second time.
        if (!injected) {
            injected = true;
            FragmentGraph component = (FragmentGraph) generatedComponent();
            ((LoginFragment) this).preferencesRepository = (PreferencesRepository) component.parent.preferencesProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
    }

    @Override
    public final Context getContext() {
        // With no attached context, this returns null unless the get-context fix is disabled. When
        // the fix is disabled, it still builds or reuses the wrapper and returns that.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
}
