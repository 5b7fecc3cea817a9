package app.talderix;

import M5.q0_2;

import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import O2.b_2;
import ui.base.BaseScreenFragment;
import app.callback.ResourceCallback;
import app.gifts.ExpenseViewModel;
import app.gifts.SupplyViewEnabled;
import app.resource.Failure;
import app.resource.Resource;
import v0.u_2;

/**
 * Same outcomes as the convert result callback: failures go to showScreenFailure, and success
 * depends on the gift type.
 */
public final class TaldeRixRefreshCallback extends ResourceCallback {
   public final TaldeRixFragment fragment;

   public TaldeRixRefreshCallback(TaldeRixFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Failure failure) {
      BaseScreenFragment.showScreenFailure(this.fragment, failure);
   }

   @Override
   public final void onSuccess(Resource resource) {
      TaldeRixFragment fragment = this.fragment;
      if (fragment.getExpense().gift.getType() == Gift.TYPE.INDEFINITE) {
         ExpenseViewModel viewModel = fragment.getExpenseViewModel();
         SupplyViewEnabled event = SupplyViewEnabled.INSTANCE;
         q0_2 state = viewModel.state;
         state.l(null, event);
         TaldeRixFragment.showInstantSupplyDialog(fragment);
      } else {
         // onConvertCompleted runs before the navigation call.
         fragment.getExpenseViewModel().onConvertCompleted();
         u_2 navController = b_2.m(fragment);
         Gift gift = fragment.getExpense().gift;
         navController.o(new ActionTaldeRixToGiftsDetail(gift));
      }

   }
}
