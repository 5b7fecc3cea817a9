package app.gift.expense;

import app.data.PreferencesRepository;
import app.resource.Idle;
import app.store.GiftStore;
import app.sync.CouponRepository;
import app.sync.GiftRepository;

import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.Money;
import com.dalvobex.multiflex.data.type.GiftStateType;

import java.util.ArrayList;
import java.util.List;

/**
 * Three state holders start Idle. The lists start empty and are replaced or refilled by the
 * collectors.
 */
public final class GiftViewModel extends androidx.lifecycle.a0_2 {
    public Money balance;
    public final CouponRepository couponRepository;
    public List events;
    public Gift gift;
    public GiftStateType giftState;
    public final GiftRepository giftRepository;
    public final GiftStore giftStore;
    public final M5.q0_2 couponsState;
    public final M5.q0_2 balancesState;
    public final M5.q0_2 expensesState;
    public List items;
    public Object item;
    public final PreferencesRepository preferences;
    public ArrayList productCoupons;
    public final ArrayList selectedCoupons;

    public GiftViewModel(GiftRepository giftRepository, GiftStore giftStore, CouponRepository couponRepository, PreferencesRepository preferencesRepository) {
        this.giftRepository = giftRepository;
        this.giftStore = giftStore;
        this.couponRepository = couponRepository;
        this.preferences = preferencesRepository;
        // Starting at Idle gives observers a value before any load runs.
        this.couponsState = M5.d0_2.b(Idle.INSTANCE);
        this.balancesState = M5.d0_2.b(Idle.INSTANCE);
        this.expensesState = M5.d0_2.b(Idle.INSTANCE);
        // Declared as Object but starts as an empty list.
        this.item = new ArrayList();
        this.items = new ArrayList();
        this.productCoupons = new ArrayList();
        this.events = new ArrayList();
        this.selectedCoupons = new ArrayList();
        // Balance starts at an amount of 0.0 until a load sets it.
        this.balance = new Money(0.0d, null, null, 7, null);
        this.giftState = GiftStateType.CONVERT_GIFT;
    }

    public final void loadOrder(int i, String str, boolean z) {
        // Each call starts a new LoadOrderJob; earlier jobs are not cancelled here.
        J5.y_2.p(androidx.lifecycle.V_2.i(this), null, null, new LoadOrderJob(this, i, str, z, null), 3);
    }
}
