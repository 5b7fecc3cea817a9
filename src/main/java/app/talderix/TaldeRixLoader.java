/*
 * Starts two flow collectors for a fragment inside a coroutine scope. create binds a new instance
 * to the scope, and invoke runs that copy. invokeSuspend then launches the error collector and the
 * state collector as separate coroutines without waiting for either.
 */
package app.talderix;

import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Coroutine body bound to one fragment; each run starts collectConvertError and then
 * collectConvertState in the given scope.
 */
public final class TaldeRixLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final TaldeRixFragment fragment;

   public TaldeRixLoader(TaldeRixFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // A fresh loader for each run keeps the scope field from being shared between runs of the
      // same lambda.
      TaldeRixLoader loader = new TaldeRixLoader(this.fragment, continuation);
      loader.scope = scope;
      return loader;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The work runs on the fresh copy, and unit is returned whatever invokeSuspend does with it.
      TaldeRixLoader loader = (TaldeRixLoader) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure; otherwise the value is ignored.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.scope;
      TaldeRixFragment fragment = this.fragment;
      // Each launch creates a child of scope, so both collectors are cancelled along with it.
      // Which one runs first depends on the scope's dispatcher, not only on this order.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectConvertErrorKt.collectConvertError(fragment, c));
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectConvertStateKt.collectConvertState(fragment, c));
      return Unit.INSTANCE;
   }
}
