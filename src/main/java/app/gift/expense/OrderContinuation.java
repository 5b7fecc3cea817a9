/*
 * Keeps a paused collectGiftDetail call's progress between resumes. invokeSuspend saves the
 * resumed value and sets label's sign bit while keeping its low bits. It then calls
 * collectGiftDetail again with a null first argument and this object.
 */
package app.gift.expense;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import resource.Resource;

public final class OrderContinuation extends ContinuationImpl {
    public final GiftDetailCollector collector;
    public Object result;
    public int label;
    public Resource event;
    public GiftDetailCollector service;

    public OrderContinuation(GiftDetailCollector giftDetailCollector, Continuation continuation) {
        super(continuation);
        this.collector = giftDetailCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collectGiftDetail(null, this);
    }
}
