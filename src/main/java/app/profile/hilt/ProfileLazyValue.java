/*
 * Zero-argument supplier chosen by kind. It returns the host activity's ViewModelStore (0), its
 * default creation extras (1), its default ViewModel factory (2), or the fragment itself for any
 * other kind.
 */
package app.profile.hilt;

import com.dalvobex.multiflex.ui.dashboard.profile.ProfileFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileLazyValue extends Lambda implements Function0 {
   public final ProfileFragment fragment;
   // Selects which value is supplied.
   public final int kind;

   public ProfileLazyValue(ProfileFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return switch(this.kind) {
         // requireActivity throws IllegalStateException when the fragment is not attached, so
         // kinds 0 to 2 must be invoked while attached.
         case 0 -> this.fragment.requireActivity().getViewModelStore();
         case 1 -> this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         case 2 -> this.fragment.requireActivity().getDefaultViewModelProviderFactory();
         default -> this.fragment;
      };
   }
}
