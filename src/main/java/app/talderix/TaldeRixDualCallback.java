/*
 * Handles a Resource outcome for the fragment. The collector passes 0 for its id 3 and 1 for any
 * other id, yet both branches run the same code.
 */
package app.talderix;

import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ui.base.BaseScreenFragment;
import app.callback.ResourceCallback;
import resource.Resource.Failure;
import resource.Resource;

/**
 * Id 0 and any other id behave the same: a failure goes to showFailureAlert, and a success marks
 * the conversion complete and then opens the gift detail.
 */
public final class TaldeRixDualCallback extends ResourceCallback {
   public final int id;
   public final TaldeRixFragment fragment;

   public TaldeRixDualCallback(TaldeRixFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Failure failure) {
      switch(this.id) {
      case 0:
         BaseScreenFragment.showFailureAlert(this.fragment, failure);
         break;
      default:
         BaseScreenFragment.showFailureAlert(this.fragment, failure);
      }

   }

   @Override
   public final void onSuccess(Resource.Success resource) {
      switch(this.id) {
      case 0: {
         TaldeRixFragment target = this.fragment;
         // onConvertCompleted runs before navigate, so the view model records completion even if
         // navigation throws.
         target.getExpenseViewModel().onConvertCompleted();
         NavController navController = NavHostFragment.findNavController(target);
         // The gift is read from the expense after completion is signalled and is then passed to
         // the detail destination.
         Gift gift = target.getExpense().gift;
         navController.navigate(new ActionTaldeRixToGiftsDetail(gift));
         break;
      }
      default: {
         // Same steps as id 0. A change to one branch has to be repeated here to keep the two ids
         // behaving alike.
         TaldeRixFragment target = this.fragment;
         target.getExpenseViewModel().onConvertCompleted();
         NavController navController = NavHostFragment.findNavController(target);
         Gift gift = target.getExpense().gift;
         navController.navigate(new ActionTaldeRixToGiftsDetail(gift));
      }
      }

   }
}
