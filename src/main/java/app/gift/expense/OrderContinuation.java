package app.gift.expense;

import app.resource.ResourceState;

/**
 * Holds collectGiftDetail's suspended state: the resumed result, the label, and the saved event
 * and service.
 */
public final class OrderContinuation extends r5.c_2 {
    public final GiftDetailCollector this$0;
    public Object result;
    public int label;
    public ResourceState event;
    public GiftDetailCollector service;

    public OrderContinuation(GiftDetailCollector giftDetailCollector, p5.d_2 continuation) {
        super(continuation);
        this.this$0 = giftDetailCollector;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so collectGiftDetail reuses this object rather
        // than wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectGiftDetail(null, this);
    }
}
