/*
 * Hilt base for WarningDialogFragment: generatedComponent lazily builds the component manager,
 * ensureComponentContext wraps the context once, and both onAttach overloads call inject(), which
 * takes the preferences repository from the component. getContext and the cloned layout inflater
 * hand out the wrapped context, and view model creation goes through Hilt's default factory.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.base.ViewBindingFragment;
import app.data.PreferencesRepository;
import app.di.FragmentGraph;

/**
 * The casts bind this base to WarningDialogFragment. Unlike its sibling bases, inject() assigns
 * the preferences repository.
 */
public abstract class WarningDialogFragmentBase<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * volatile pairs with componentLock for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public FragmentContextWrapper componentContext;

    public final Object componentLock = new Object();

    /**
     * Set from FragmentGetContextFix when the wrapper is made; lets getContext return the wrapper
     * while the fragment's own context is null.
     */
    public boolean needsContextWrapper;
    /**
     * Guards inject() so the repository lookup happens once.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    FragmentComponentManager inst = new FragmentComponentManager(this);
                    this.componentManager = inst;
                }
            }
        }
        // Once the manager exists, later calls skip the lock entirely.
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            // Made once, from the host context available at the first call.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The preferences repository is assigned once, on whichever onAttach overload runs first.
     * Later attaches keep the same instance.
     */
    public final void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The repository is read from the preferencesProvider of the component's parent and
            // stored on the subclass field.
            FragmentGraph injector = (FragmentGraph) generatedComponent();
            ((WarningDialogFragment) this).preferencesRepository = (PreferencesRepository) injector.parent.preferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // A repeat attach from a different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no same-activity check before injecting.
        ensureComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when detached and the flag is false; otherwise the wrapper is built if needed.
        if (super.getContext() == null && !needsContextWrapper) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone receive the wrapped context.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
