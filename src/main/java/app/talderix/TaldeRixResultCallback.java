/*
 * Turns a Resource into UI action for the fragment. A failure shows an alert. On success, an
 * indefinite gift sets SupplyViewEnabled and opens the instant supply dialog, and any other gift
 * completes the conversion and navigates to the gift detail.
 */
package app.talderix;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ui.base.BaseScreenFragment;
import app.callback.ResourceCallback;
import app.coroutines.ProfileViewModel;
import app.gifts.SupplyViewEnabled;
import resource.Resource.Failure;
import resource.Resource;

/**
 * The collector uses this callback for its id 0, and for id 1 it uses the refresh callback, whose
 * code is the same.
 */
public final class TaldeRixResultCallback extends ResourceCallback {
   public final TaldeRixFragment fragment;

   public TaldeRixResultCallback(TaldeRixFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Failure failure) {
      BaseScreenFragment.showFailureAlert(this.fragment, failure);
   }

   @Override
   public final void onSuccess(Resource.Success resource) {
      TaldeRixFragment fragment = this.fragment;
      // Only the non-indefinite branch calls onConvertCompleted, so for an indefinite gift
      // completion is not signalled here.
      if (fragment.getExpense().gift.getType() == Gift.TYPE.INDEFINITE) {
         ProfileViewModel viewModel = fragment.getExpenseViewModel();
         SupplyViewEnabled event = SupplyViewEnabled.INSTANCE;
         MutableStateFlow state = viewModel.state;
         state.setValue(event);
         fragment.showInstantSupplyDialog();
      } else {
         fragment.getExpenseViewModel().onConvertCompleted();
         NavController navController = NavHostFragment.findNavController(fragment);
         Gift gift = fragment.getExpense().gift;
         navController.navigate(new ActionTaldeRixToGiftsDetail(gift));
      }

   }
}
