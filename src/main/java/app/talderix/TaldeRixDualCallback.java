package app.talderix;

import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import O2.b_2;
import ui.base.BaseScreenFragment;
import app.callback.ResourceCallback;
import app.resource.Failure;
import app.resource.Resource;
import v0.u_2;

/**
 * Id 0 and any other id behave the same: a failure goes to showScreenFailure, and a success marks
 * the conversion complete and then opens the gift detail.
 */
public final class TaldeRixDualCallback extends ResourceCallback {
   public final int id;
   public final TaldeRixFragment fragment;

   public TaldeRixDualCallback(TaldeRixFragment fragment, int id) {
      super(0);
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onFailure(Failure failure) {
      switch(this.id) {
      case 0:
         BaseScreenFragment.showScreenFailure(this.fragment, failure);
         break;
      default:
         BaseScreenFragment.showScreenFailure(this.fragment, failure);
      }

   }

   @Override
   public final void onSuccess(Resource resource) {
      switch(this.id) {
      case 0: {
         TaldeRixFragment target = this.fragment;
         target.getExpenseViewModel().onConvertCompleted();
         u_2 navController = b_2.m(target);
         Gift gift = target.getExpense().gift;
         navController.o(new ActionTaldeRixToGiftsDetail(gift));
         break;
      }
      default: {
         TaldeRixFragment target = this.fragment;
         target.getExpenseViewModel().onConvertCompleted();
         u_2 navController = b_2.m(target);
         Gift gift = target.getExpense().gift;
         navController.o(new ActionTaldeRixToGiftsDetail(gift));
      }
      }

   }
}
