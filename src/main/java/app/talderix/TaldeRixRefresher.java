package app.talderix;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import J5.v_2;
import J5.y_2;
import O2.b_2;
import l5.l_2;
import p5.d_2;
import r5.h;
import y5.p_2;

/**
 * Coroutine body bound to one fragment; each run starts the sync, close and retry coroutines in
 * scope, in that order.
 */
public final class TaldeRixRefresher extends h implements p_2 {
   public Object scope;
   public final TaldeRixFragment fragment;

   public TaldeRixRefresher(TaldeRixFragment fragment, d_2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final d_2 k(Object scope, d_2 continuation) {
      TaldeRixRefresher refresher = new TaldeRixRefresher(this.fragment, continuation);
      refresher.scope = scope;
      return refresher;
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      // The work runs on the fresh copy, and unit is returned whatever m does with it.
      TaldeRixRefresher refresher = (TaldeRixRefresher) this.k(scope, (d_2) continuation);
      l_2 unit = l_2.a;
      refresher.m(unit);
      return unit;
   }

   @Override
   public final Object m(Object result) {
      b_2.O(result);
      v_2 scope = (v_2) this.scope;
      TaldeRixFragment fragment = this.fragment;
      y_2.p(scope, null, null, new TaldeRixSyncCoroutine(fragment, null), 3);
      y_2.p(scope, null, null, new TaldeRixCloseCoroutine(fragment, null), 3);
      y_2.p(scope, null, null, new TaldeRixRetryCoroutine(fragment, null), 3);
      return l_2.a;
   }
}
