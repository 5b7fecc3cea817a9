package app.talderix;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for collectConvertResult; invokeSuspend stores the resumed result and calls that
 * method again with this instance.
 */
public final class CollectConvertResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final TaldeRixFragment fragment;

   public CollectConvertResultContinuation(TaldeRixFragment fragment, Continuation continuation) {
      super(continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the top bit of label and keeps the lower bits as they were.
      this.label |= Integer.MIN_VALUE;
      return TaldeRixFragment.collectConvertResult(this.fragment, this);
   }
}
