/*
 * Coroutine body that, once invoked, returns a flow for loading one order's gift detail. invoke
 * makes a fresh copy through create and runs it. invokeSuspend reads the gift repository from the
 * view model at that moment and wraps a block in FlowSource. That block passes the collector it
 * receives, with the captured user id, order code and refresh flag, to LoadGiftDetailCoroutine.
 */
package app.gift.expense;

import app.sync.GiftRepository;
import app.sync.LoadGiftDetailCoroutineKt;
import app.ui.FlowSource;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Suspend lambda that captures the user id, order code and refresh flag. create copies them into a
 * new instance for each call.
 */
public final class OrderLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean forceRefresh;
    public final int userId;
    public final String orderCode;
    public final GiftViewModel viewModel;

    public OrderLoader(GiftViewModel giftViewModel, int userId, String orderCode, boolean forceRefresh, Continuation continuation) {
        super(2, continuation);
        this.viewModel = giftViewModel;
        this.userId = userId;
        this.orderCode = orderCode;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OrderLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OrderLoader(this.viewModel, this.userId, this.orderCode, this.forceRefresh, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the passed value; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        // Read into a local before the block is built, so the block keeps using this repository
        // even if the flow is collected later.
        GiftRepository giftRepository = this.viewModel.giftRepository;
        return new FlowSource((collector, continuation) -> LoadGiftDetailCoroutineKt.LoadGiftDetailCoroutine(giftRepository, collector, this.userId, this.orderCode, this.forceRefresh, continuation));
    }
}
