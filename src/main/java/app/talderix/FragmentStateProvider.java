package app.talderix;

import android.os.Bundle;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import y5.a_2;
import z5.j_2;

/**
 * Supplies one value picked by id: 0 to 2 come from fragment.V(), 3 is the argument bundle, and
 * any other id, negative ones too, returns the fragment itself.
 */
public final class FragmentStateProvider extends j_2 implements a_2 {
   public final int id;
   public final TaldeRixFragment fragment;

   public FragmentStateProvider(TaldeRixFragment fragment, int id) {
      super(0);
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object a() {
      switch(this.id) {
      case 0:
         return this.fragment.V().h();
      case 1:
         return this.fragment.V().a();
      case 2:
         return this.fragment.V().l();
      case 3: {
         n0.z_2 owner = this.fragment;
         Bundle arguments = owner.u;
         // Throws here rather than return null when the fragment has no arguments.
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
