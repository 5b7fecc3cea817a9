/*
 * Holds the gift detail screen's state and its repositories. Three MutableStateFlows, each
 * starting as Idle, are written by ActionCollector instances. The lists are created empty up
 * front, so readers see empty data rather than null before any load. loadOrder starts a load in
 * viewModelScope, whose work is cancelled when the view model is cleared.
 */
package app.gift.expense;

import resource.Resource.Idle;
import app.store.GiftStore;
import app.sync.CouponRepository;
import app.sync.GiftRepository;
import app.sync.ProductRepository;

import com.dalvobex.multiflex.data.model.Expense;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.Money;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.model.ProductCoupons;
import com.dalvobex.multiflex.data.model.ProductTag;
import com.dalvobex.multiflex.data.type.GiftStateType;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class GiftViewModel extends ViewModel {
    public Money balance;
    public final CouponRepository couponRepository;
    public List<List<Expense.Balance>> balances;
    public List<ProductTag> tags;
    public Gift gift;
    public GiftStateType giftState;
    public final GiftRepository giftRepository;
    public final GiftStore giftStore;
    /**
     * Written by ActionCollector's coupon and product modes: failures from both, and
     * Loading(false) after the product list is refilled.
     */
    public final MutableStateFlow detailState;
    /**
     * balancesState receives every Resource from ActionCollector mode 1, and expensesState every
     * Resource from mode 0, unfiltered.
     */
    public final MutableStateFlow balancesState;
    public final MutableStateFlow expensesState;
    public List<Expense.Brand> items;
    public Object item;
    public final ProductRepository productRepository;
    /**
     * Replaced as a whole each time coupons load, so a reference to an older list goes stale.
     */
    public ArrayList<ProductCoupons> productCoupons;
    /**
     * Final and refilled in place by ActionCollector, so the same list object lives as long as the
     * view model.
     */
    public final ArrayList<Product> products;

    public GiftViewModel(GiftRepository giftRepository, GiftStore giftStore, CouponRepository couponRepository, ProductRepository productRepository) {
        this.giftRepository = giftRepository;
        this.giftStore = giftStore;
        this.couponRepository = couponRepository;
        this.productRepository = productRepository;
        this.detailState = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
        this.balancesState = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
        this.expensesState = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
        this.item = new ArrayList();
        this.items = new ArrayList();
        this.balances = new ArrayList();
        this.productCoupons = new ArrayList();
        this.tags = new ArrayList();
        this.products = new ArrayList();
        this.balance = new Money();
        this.giftState = GiftStateType.CONVERT_GIFT;
    }

    public final void loadOrder(int userId, String orderCode, boolean forceRefresh) {
        // Each call starts a new load; earlier jobs are not cancelled here.
        // It starts on Main, not inline: a state set twice before the screen's collector runs
        // keeps only the last value, so an inline start answered at once would lose the result.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new LoadGiftDataLambda(this, userId, orderCode, forceRefresh).invoke(scope, continuation));
    }
}
