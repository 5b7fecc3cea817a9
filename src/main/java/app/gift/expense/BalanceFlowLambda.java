package app.gift.expense;

import app.store.CombineLambda;
import app.sync.CachedProductsCoroutine;
import app.sync.ProductRepository;
import app.sync.CachedSubProductsCoroutine;
import app.ui.FlowSource;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Suspend lambda that builds a single flow from two cache checks on the preferences repository.
 */
public final class BalanceFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftViewModel this$0;

    public BalanceFlowLambda(GiftViewModel giftViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = giftViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BalanceFlowLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BalanceFlowLambda(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The repository is cast to ProductRepository, so any other type throws ClassCastException
        // here. Both flows are passed together with CombineLambda.
        return FlowKt.combine(new FlowSource(new CachedProductsCoroutine((ProductRepository) this.this$0.productRepository, false, null)), new FlowSource(new CachedSubProductsCoroutine((ProductRepository) this.this$0.productRepository, null)), new CombineLambda(3, null, 0));
    }
}
