package app.talderix;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import util.mapping.a_2;
import r5.c_2;

/**
 * Continuation for collectConvertState; m stores the resumed result and calls that method again
 * with this instance.
 */
public final class TaldeRixStepFiveContinuation extends c_2 {
   public Object result;
   public int label;
   public final TaldeRixFragment fragment;

   public TaldeRixStepFiveContinuation(TaldeRixFragment fragment, c_2 continuation) {
      super(continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      // Sets only the top bit of label and keeps the lower bits as they were. m always returns
      // COROUTINE_SUSPENDED.
      this.label |= Integer.MIN_VALUE;
      TaldeRixFragment.collectConvertState(this.fragment, this);
      return a_2.COROUTINE_SUSPENDED;
   }
}
