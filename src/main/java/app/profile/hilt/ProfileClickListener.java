/*
 * Click handler for rows on the profile screen, with kind fixed at construction so each instance
 * always performs one action. Kind 0 navigates to the user detail screen and kind 1 opens a
 * sign-out confirmation dialog. Kinds 2 to 4 each run a coroutine to completion before onClick
 * returns. Any other kind navigates to the contact screen.
 */
package app.profile.hilt;

import android.view.View;

import app.dialog.ConfirmDialogFragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.ui.dashboard.profile.ProfileFragment;


import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
   public final ProfileFragment fragment;
   // Selects which profile action this listener triggers.
   public final int kind;

   public ProfileClickListener(ProfileFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      try {
      switch(this.kind) {
         case 0:
            Intrinsics.checkNotNull(this.fragment, "this$0");
            NavHostFragment.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_profileFragment_to_profileUserDetailFragment));
            break;
         case 1:
            Intrinsics.checkNotNull(this.fragment, "this$0");
            // The dialog reports its result through a ProfileResultHandler of kind 1. That kind
            // falls into the handler's default branch, which launches the confirm coroutine.
            ConfirmDialogFragment.newInstance(this.fragment.getString(R.string.profile_sign_out_title), null, this.fragment.getString(R.string.dialog_button_sign_out), this.fragment.getString(R.string.dialog_button_cancel), null, 0, 0, null, null, new ProfileResultHandler(this.fragment, 1), 242).show(this.fragment.getFragmentManager(), null);
            break;
         case 2:
            Intrinsics.checkNotNull(this.fragment, "this$0");
            // runBlocking does not return until the coroutine completes, so onClick holds the
            // calling thread for the coroutine's whole run. The same holds for kinds 3 and 4.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProfileActionCoroutine(this.fragment, null));
            break;
         case 3:
            Intrinsics.checkNotNull(this.fragment, "this$0");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProfileOptionCoroutine(this.fragment, null));
            break;
         case 4:
            Intrinsics.checkNotNull(this.fragment, "this$0");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProfileSettingsCoroutine(this.fragment, null));
            break;
         default:
            Intrinsics.checkNotNull(this.fragment, "this$0");
            // Reached for any kind other than 0 to 4, including negative values.
            NavHostFragment.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_profileFragment_to_contactUsFragment));
      }
      } catch (InterruptedException e) {
         // runBlocking was interrupted: the row does nothing.
         Thread.currentThread().interrupt();
      }

   }
}
