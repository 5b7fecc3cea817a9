/*
 * Reacts to a Resource for the fragment: a failure shows an alert. On success, an indefinite gift
 * sets the supply-enabled state and opens the instant supply dialog. Any other gift type marks the
 * conversion complete and navigates to the gift detail.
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
 * Same outcomes as the convert result callback: failures go to showFailureAlert, and success
 * depends on the gift type.
 */
public final class TaldeRixRefreshCallback extends ResourceCallback {
   public final TaldeRixFragment fragment;

   public TaldeRixRefreshCallback(TaldeRixFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Failure failure) {
      BaseScreenFragment.showFailureAlert(this.fragment, failure);
   }

   @Override
   public final void onSuccess(Resource.Success resource) {
      TaldeRixFragment fragment = this.fragment;
      // The indefinite branch neither calls onConvertCompleted nor navigates, so the fragment
      // remains the current destination.
      if (fragment.getExpense().gift.getType() == Gift.TYPE.INDEFINITE) {
         ProfileViewModel viewModel = fragment.getExpenseViewModel();
         SupplyViewEnabled event = SupplyViewEnabled.INSTANCE;
         MutableStateFlow state = viewModel.state;
         // The state is set before the dialog is shown, so the view model already holds
         // SupplyViewEnabled when the dialog appears.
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
