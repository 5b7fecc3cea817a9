/*
 * Coroutine body that, when invoked with a scope, builds one flow combining the product
 * repository's cached products with its cached sub-products. invoke first calls create to get a
 * fresh instance bound to the given continuation, then runs that instance. invokeSuspend returns
 * the combined flow directly, without suspending.
 */
package app.gift.expense;

import app.store.CombineLambda;
import app.sync.CachedProductsCoroutine;
import app.sync.CachedSubProductsCoroutine;
import app.ui.FlowSource;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;

/**
 * Suspend lambda that builds a single flow from two cache checks on the product repository.
 */
public final class BalanceFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftViewModel viewModel;

    public BalanceFlowLambda(GiftViewModel giftViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = giftViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BalanceFlowLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BalanceFlowLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure. invoke always passes Unit, so a
        // direct invoke goes straight on to build the flow.
        ResultKt.throwOnFailure(obj);
        // Both flows are passed together with CombineLambda.
        return FlowKt.combine(new FlowSource(new CachedProductsCoroutine(this.viewModel.productRepository, false, null)), new FlowSource(new CachedSubProductsCoroutine(this.viewModel.productRepository, null)), new CombineLambda(3, null, 0));
    }
}
