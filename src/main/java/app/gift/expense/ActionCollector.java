package app.gift.expense;

import app.resource.Failure;
import app.resource.Loading;
import app.resource.ResourceState;
import app.resource.Success;

import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.model.ProductCoupons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collector whose behaviour depends on classId: 0 sends each state to expensesState, 1 to
 * balancesState, 2 builds productCoupons from a coupon list, and any other value refills
 * selectedCoupons.
 */
public final class ActionCollector implements M5.h {
    public final int classId;
    public final GiftViewModel this$0;

    public ActionCollector(GiftViewModel giftViewModel, int i) {
        this.classId = i;
        this.this$0 = giftViewModel;
    }

    @Override
    public final Object f(Object obj, p5.d_2 continuation) {
        l5.l_2 unit = l5.l_2.a;
        int i = this.classId;
        GiftViewModel giftViewModel = this.this$0;
        switch (i) {
            case 0:
                ResourceState resourceState = (ResourceState) obj;
                giftViewModel.expensesState.k(resourceState);
                return unit;
            case 1:
                ResourceState resourceState2 = (ResourceState) obj;
                giftViewModel.balancesState.k(resourceState2);
                return unit;
            case 2:
                ResourceState resourceState3 = (ResourceState) obj;
                boolean z = resourceState3 instanceof Success;
                if (z) {
                    Success success = (Success) resourceState3;
                    // A Success with null data is not grouped; it falls through to the Failure
                    // check and is ignored.
                    if (success.data != null) {
                        // Group the coupons by product id, keeping the order in which products first appear
                        Iterable<Coupon> iterable = (Iterable) success.data;
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        for (Coupon coupon : iterable) {
                            // Equal product ids box to equal keys, so coupons with the same id
                            // share one list.
                            Integer num = new Integer(coupon.getProductId());
                            Object obj2 = linkedHashMap.get(num);
                            if (obj2 == null) {
                                obj2 = new ArrayList();
                                linkedHashMap.put(num, obj2);
                            }
                            ((List) obj2).add(coupon);
                        }
                        ArrayList arrayList = new ArrayList(linkedHashMap.size());
                        Iterator it = linkedHashMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            // Each group has at least one coupon because its list is created while
                            // adding the first one, so the first element always exists.
                            Product product = ((Coupon) m5.h.a0((List) entry.getValue())).getProduct();
                            // A group whose first coupon has no product adds null instead of a
                            // ProductCoupons entry.
                            arrayList.add(product != null ? new ProductCoupons(product, (List) entry.getValue()) : null);
                        }
                        // On success only productCoupons changes; couponsState is not updated.
                        giftViewModel.productCoupons = m5.h.Y(arrayList);
                        return unit;
                    }
                }
                // Loading and idle states are ignored in this case.
                if (resourceState3 instanceof Failure) {
                    giftViewModel.couponsState.k(resourceState3);
                }
                return unit;
            default:
                ResourceState resourceState4 = (ResourceState) obj;
                if (resourceState4 instanceof Success) {
                    Success success2 = (Success) resourceState4;
                    if (success2.data != null) {
                        // Clearing before adding replaces the selection, and duplicates in the
                        // data are kept.
                        giftViewModel.selectedCoupons.clear();
                        giftViewModel.selectedCoupons.addAll((Collection) success2.data);
                        giftViewModel.couponsState.l(null, new Loading(false));
                        return unit;
                    }
                }
                if (resourceState4 instanceof Failure) {
                    giftViewModel.couponsState.k(resourceState4);
                    return unit;
                }
                // Any state other than Failure ends loading here, including a Success with null
                // data.
                giftViewModel.couponsState.l(null, new Loading(false));
                return unit;
        }
    }
}
