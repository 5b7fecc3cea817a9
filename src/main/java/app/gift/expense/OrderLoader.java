package app.gift.expense;

import app.sync.GiftRepository;
import app.sync.LoadGiftDetailCoroutine;
import app.ui.FlowSource;

/**
 * Suspend lambda that captures the gift id, order code and refresh flag. k copies them into a new
 * instance for each call.
 */
public final class OrderLoader extends r5.h implements y5.p_2 {
    public final boolean $forceRefresh;
    public final int $giftId;
    public final String $orderCode;
    public final GiftViewModel this$0;

    public OrderLoader(GiftViewModel giftViewModel, int i, String str, boolean z, p5.d_2 continuation) {
        super(2, continuation);
        this.this$0 = giftViewModel;
        this.$giftId = i;
        this.$orderCode = str;
        this.$forceRefresh = z;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((OrderLoader) k((J5.v_2) obj, (p5.d_2) obj2)).m(l5.l_2.a);
    }

    @Override
    public final p5.d_2 k(Object obj, p5.d_2 continuation) {
        GiftViewModel giftViewModel = this.this$0;
        int i = this.$giftId;
        String str = this.$orderCode;
        boolean z = this.$forceRefresh;
        return new OrderLoader(giftViewModel, i, str, z, continuation);
    }

    @Override
    public final Object m(Object obj) {
        q5.a_2 coroutineSuspendMarker = q5.a_2.COROUTINE_SUSPENDED;
        O2.b_2.O(obj);
        GiftRepository giftRepository = this.this$0.giftRepository;
        // Only builds and returns the flow; nothing is collected here. The load runs when a
        // collector subscribes, with the captured arguments.
        return new FlowSource(new LoadGiftDetailCoroutine(giftRepository, this.$giftId, this.$orderCode, this.$forceRefresh, null));
    }
}
