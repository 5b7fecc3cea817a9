/*
 * Base fragment that wires Hilt injection into a view-binding screen. Either onAttach overload
 * builds a context wrapper once and then injects once from the fragment component, which
 * generatedComponent creates lazily under a lock. getContext and onGetLayoutInflater hand out the
 * wrapped context rather than the raw one. The default ViewModel factory is routed through Hilt's
 * fragment factory. Each attach path calls initContext before injectIfNeeded, so the wrapper
 * exists before any injected code can ask for a context.
 */
package app.profile.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.data.PreferencesRepository;

import app.di.FragmentGraph;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.dalvobex.multiflex.ui.dashboard.profile.ProfileFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import ui.base.BaseScreenFragment;

public abstract class InjectedBindingFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
   public FragmentContextWrapper contextWrapper;
   public boolean disableGetContextFix;
   /**
    * This field is volatile so that the double-checked creation in generatedComponent publishes a
    * fully built manager to other threads. componentLock guards only the slow path, when no
    * manager exists yet.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   /**
    * Guards injectIfNeeded so that repeated attaches inject at most once per instance.
    */
   public boolean injected;

   public InjectedBindingFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      // super marks the attach callback as handled.
      super.onAttach(activity);
      FragmentContextWrapper wrappedContext = this.contextWrapper;
      // A fragment re-attached to a different activity would still hold a wrapper around the old
      // one, and this check throws IllegalStateException in that case. A first attach, with no
      // wrapper yet, always passes.
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectIfNeeded();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned over a context wrapper tied to this fragment, so views inflated
      // through it get that wrapper as their context instead of the bare base context.
      return baseLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void initContext() {
      // The wrapper is built once. disableGetContextFix is captured from the base context at that
      // moment.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before the component lookup. If the lookup or the cast throws, later
         // attaches do not retry injection.
         this.injected = true;
         // The component is cast to FragmentGraph and this to ProfileFragment, and the preferences
         // field is filled from the parent graph's provider.
         FragmentGraph fragmentComponent = (FragmentGraph) this.generatedComponent();
         ((ProfileFragment) this).preferences = (PreferencesRepository) fragmentComponent.parent.preferencesProvider.get();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the base factory so Hilt-built ViewModels can be created for this fragment, with the
      // base factory as the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Before attach the base context is null, and unless the fix is disabled null is returned.
      // Otherwise the wrapper is created if needed and returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }
}
