/*
 * Routes each emitted Resource into GiftViewModel, with classId fixing the target when the
 * collector is built. Two modes push the value straight into expensesState or balancesState. The
 * coupon mode turns a successful coupon list into per-product groups. The remaining mode copies a
 * product list into the view model's own list and settles detailState. Every branch returns Unit
 * at once, so emit never suspends, and all writes go to state the view model shares with whoever
 * observes it.
 */
package app.gift.expense;

import resource.Resource.Failure;
import resource.Resource.Loading;
import resource.Resource;
import resource.Resource.Success;

import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.model.ProductCoupons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/**
 * Collector whose behaviour depends on classId: 0 sends each state to expensesState, 1 to
 * balancesState, 2 builds productCoupons from a coupon list, and any other value refills
 * products.
 */
public final class ActionCollector implements FlowCollector {
    /**
     * Fixed per instance: 0, 1 and 2 pick the first three branches of emit, and any other value
     * falls to the product branch.
     */
    public final int classId;
    public final GiftViewModel viewModel;

    public ActionCollector(GiftViewModel giftViewModel, int classId) {
        this.classId = classId;
        this.viewModel = giftViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        GiftViewModel giftViewModel = this.viewModel;
        switch (i) {
            case 0:
                Resource resourceState = (Resource) obj;
                giftViewModel.expensesState.setValue(resourceState);
                return unit;
            case 1:
                Resource resourceState2 = (Resource) obj;
                giftViewModel.balancesState.setValue(resourceState2);
                return unit;
            case 2:
                Resource resourceState3 = (Resource) obj;
                boolean z = resourceState3 instanceof Success;
                if (z) {
                    Success success = (Success) resourceState3;
                    if (success.data != null) {
                        // Group the coupons by product id, keeping the order in which products first appear
                        Iterable<Coupon> iterable = (Iterable) success.data;
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        // Example: coupons with product ids 5, 3, 5 give the map {5: [first,
                        // third], 3: [second]}, and insertion order puts product 5 first in the
                        // result.
                        for (Coupon coupon : iterable) {
                            Integer num = new Integer(coupon.getProductId());
                            Object obj2 = linkedHashMap.get(num);
                            // A group list is created only when its first coupon arrives, so no
                            // list in the map is ever empty and first() below cannot fail.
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
                            // The product comes only from the first coupon of each group. If that
                            // product is null the whole group maps to null and filterNotNull drops
                            // it, even when later coupons in the group carry a product.
                            Product product = ((Coupon) CollectionsKt.first((List) entry.getValue())).getProduct();
                            arrayList.add(product != null ? new ProductCoupons(product, (List) entry.getValue()) : null);
                        }
                        // On success only productCoupons changes; detailState is not updated.
                        giftViewModel.productCoupons = (ArrayList) CollectionsKt.filterNotNull(arrayList);
                        return unit;
                    }
                }
                // Reached for a Failure, a Loading or Idle state, or a Success whose data is null.
                // Only the Failure is forwarded; the others leave all state unchanged.
                if (resourceState3 instanceof Failure) {
                    giftViewModel.detailState.setValue(resourceState3);
                }
                return unit;
            default:
                Resource resourceState4 = (Resource) obj;
                if (resourceState4 instanceof Success) {
                    Success success2 = (Success) resourceState4;
                    if (success2.data != null) {
                        // products is cleared and refilled in place rather than replaced, so
                        // anything holding the same list sees the new contents.
                        giftViewModel.products.clear();
                        giftViewModel.products.addAll((Collection) success2.data);
                        giftViewModel.detailState.setValue(new Loading(false));
                        return unit;
                    }
                }
                if (resourceState4 instanceof Failure) {
                    giftViewModel.detailState.setValue(resourceState4);
                    return unit;
                }
                // Any non-Failure that is not a usable Success, including a Success with null
                // data, also sets detailState to Loading(false), as the success path does.
                giftViewModel.detailState.setValue(new Loading(false));
                return unit;
        }
    }
}
