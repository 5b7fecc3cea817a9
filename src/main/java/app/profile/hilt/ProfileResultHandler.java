/*
 * One-argument callback for the profile screen whose argument type depends on kind. Kind 0 takes
 * the clicked image view and navigates to notifications. Any other kind takes the confirm dialog
 * and launches the confirm coroutine. Both branches return Unit.
 */
package app.profile.hilt;

import androidx.appcompat.widget.AppCompatImageView;

import app.dialog.ConfirmDialogFragment;


import androidx.navigation.fragment.NavHostFragment;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.ui.dashboard.profile.ProfileFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class ProfileResultHandler implements Function1 {
   public final ProfileFragment fragment;
   // Selects which result this handler reacts to.
   public final int kind;

   public ProfileResultHandler(ProfileFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object it) {
      return switch(this.kind) {
         case 0 -> {
            // The cast throws ClassCastException if kind 0 receives anything but an
            // AppCompatImageView. The view is only null-checked and not otherwise used.
            AppCompatImageView view = (AppCompatImageView)it;
            Intrinsics.checkNotNull(this.fragment, "this$0");
            Intrinsics.checkNotNull(view, "it");
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_global_navigation_notifications, null, null);
            yield Unit.INSTANCE;
         }
         default -> {
            ConfirmDialogFragment dialog = (ConfirmDialogFragment)it;
            Intrinsics.checkNotNull(this.fragment, "this$0");
            Intrinsics.checkNotNull(dialog, "it");
            // The coroutine is launched in the view lifecycle scope, so it is cancelled when the
            // fragment's view is destroyed. getViewLifecycleOwner throws if there is no view when
            // the dialog reports back.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmDialogCoroutine(this.fragment, null));
            yield Unit.INSTANCE;
         }
      };
   }
}
