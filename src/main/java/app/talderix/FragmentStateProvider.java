/*
 * Wraps a fragment in a no-argument function whose result is picked by an id fixed at
 * construction, so one class can serve several lookups. Each invoke reads the fragment or its
 * activity again and keeps nothing between calls.
 */
package app.talderix;

import android.os.Bundle;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

/**
 * Supplies one value picked by id: 0 to 2 come from fragment.requireActivity(), 3 is the argument
 * bundle, and any other id, negative ones too, returns the fragment itself.
 */
public final class FragmentStateProvider extends Lambda implements Function0 {
   public final int id;
   public final TaldeRixFragment fragment;

   public FragmentStateProvider(TaldeRixFragment fragment, int id) {
      super(0);
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // Ids 0 to 2 call requireActivity, which throws if the fragment is not attached to an
      // activity when invoke runs.
      switch(this.id) {
      case 0:
         return this.fragment.requireActivity().getViewModelStore();
      case 1:
         return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      case 2:
         return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      case 3: {
         Fragment owner = this.fragment;
         // The fragment's own arguments are read on each call, so a bundle set after construction
         // is still seen.
         Bundle arguments = owner.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + owner + " has null arguments");
         }
         return arguments;
      }
      default:
         return this.fragment;
      }
   }
}
