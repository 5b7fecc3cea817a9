package app.gift.expense;

import app.store.CombineLambda;
import app.sync.ExpensesCacheCheckCoroutine;
import app.sync.ProductRepository;
import app.sync.SecondaryCacheCheckCoroutine;
import app.ui.FlowSource;

/**
 * Suspend lambda that builds a single flow from two cache checks on the preferences repository.
 */
public final class BalanceFlowLambda extends r5.h implements y5.p_2 {
    public final GiftViewModel this$0;

    public BalanceFlowLambda(GiftViewModel giftViewModel, p5.d_2 continuation) {
        super(2, continuation);
        this.this$0 = giftViewModel;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((BalanceFlowLambda) k((J5.v_2) obj, (p5.d_2) obj2)).m(l5.l_2.a);
    }

    @Override
    public final p5.d_2 k(Object obj, p5.d_2 continuation) {
        return new BalanceFlowLambda(this.this$0, continuation);
    }

    @Override
    public final Object m(Object obj) {
        q5.a_2 coroutineSuspendMarker = q5.a_2.COROUTINE_SUSPENDED;
        O2.b_2.O(obj);
        // The repository is cast to ProductRepository, so any other type throws ClassCastException
        // here. Both flows are passed together with CombineLambda.
        return new M5.U_2(new FlowSource(new ExpensesCacheCheckCoroutine((ProductRepository) this.this$0.preferences.repository, false, null)), new FlowSource(new SecondaryCacheCheckCoroutine((ProductRepository) this.this$0.preferences.repository, null)), new CombineLambda(3, null, 0));
    }
}
