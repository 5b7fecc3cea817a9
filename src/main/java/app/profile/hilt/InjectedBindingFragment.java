package app.profile.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0;

import app.data.PreferencesRepository;

import app.di.ServiceGraph;

import extensions.ViewExtensionsKt;

import com.dalvobex.multiflex.ui.dashboard.profile.ProfileFragment;

import common.Checks;

import factory.ViewModelFactories;

import injection.ComponentManager;
import injection.FragmentContextWrapper;

import generated.ComponentOwner;

import androidx.viewbinding.ViewBinding;

import ui.base.BaseScreenFragment;

/**
 * Base fragment that creates its component lazily, wraps its context, and injects dependencies
 * once on attach. The cast in injectIfNeeded means only ProfileFragment may extend it.
 */
public abstract class InjectedBindingFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements ComponentOwner {
   public FragmentContextWrapper contextWrapper;
   public boolean contextCreated;
   public volatile ComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public InjectedBindingFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      // Marks the attach callback as handled without calling super.
      this.called = true;
      FragmentContextWrapper wrappedContext = this.contextWrapper;
      // A re-attach must come from the same activity as the existing wrapper. A retained fragment
      // attached to a different activity fails here instead of keeping a stale context.
      Checks.checkState(wrappedContext == null || ComponentManager.unwrapActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Views are inflated through a clone bound to a FragmentContextWrapper around this fragment,
      // not through the base inflater's own context.
      return baseLayoutInflater.cloneInContext(new FragmentContextWrapper(baseLayoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. Because componentManager is volatile, other threads see a fully
      // built manager, and at most one manager is ever created.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.getComponent();
   }

   public final void initContext() {
      // The wrapper is built once. contextCreated is captured from the base context at that
      // moment.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new FragmentContextWrapper(context, this);
         this.contextCreated = ViewExtensionsKt.readContextFlag(super.getContext());
      }
   }

   public final void injectIfNeeded() {
      // The flag is set before the lookup, so repeated onAttach calls inject only once. If the
      // lookup throws, injection is not retried.
      if (!this.injected) {
         this.injected = true;
         FragmentComponent fragmentComponent = (FragmentComponent)this.generatedComponent();
         ((ProfileFragment) this).preferences = (PreferencesRepository) ((ServiceGraph) fragmentComponent).parent.preferencesProvider.get();
      }
   }

   @Override
   public final c0 getDefaultViewModelProviderFactory() {
      return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and no flag was recorded. Otherwise it
      // always returns the wrapper, creating it if needed.
      if (super.getContext() == null && !this.contextCreated) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }
}
