/*
 * Turns one coupon response and a list of selected status codes into the state published on the
 * view model's couponState. Failure and Loading are copied into fresh instances and Idle passes
 * through. Success data is filtered by status, sorted by a fixed status rank and grouped by
 * product id. It is then wrapped with a flag that says whether a filter applied. invoke copies its
 * two arguments into a new instance and runs invokeSuspend at once, so couponState is updated
 * before invoke returns.
 */
package app.ui;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.model.ProductCoupons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import resource.Resource;

public final class CouponGroupingFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * response and statuses are set by invoke on a fresh instance before invokeSuspend reads them.
     */
    public Resource response;
    public List statuses;
    public final CouponsViewModel viewModel;

    public CouponGroupingFunction(CouponsViewModel couponsViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = couponsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if obj is a failed Result. invoke passes Unit, which is not one.
        ResultKt.throwOnFailure(obj);
        Resource response = this.response;
        List statuses = this.statuses;
        MutableStateFlow couponState = this.viewModel.couponState;
        Resource newState;
        if (response instanceof Resource.Failure) {
            Resource.Failure failure = (Resource.Failure) response;
            newState = new Resource.Failure(failure.error, failure.message, failure.messageRes, failure.errorCode);
        } else if (response instanceof Resource.Loading) {
            newState = new Resource.Loading(((Resource.Loading) response).loading);
        } else if (response instanceof Resource.Success) {
            // Filter only when the selected statuses differ from the full status set.
            boolean filtered;
            // A null or empty statuses list means no filter. Example: if STATUS has four entries
            // and statuses holds two codes, the sizes differ and filtered is true. Holding all
            // four codes in another order gives equal sets and false.
            if (statuses != null && !statuses.isEmpty()) {
                Iterable entries = Coupon.STATUS.getEntries();
                ArrayList allCodes = new ArrayList<>(((List) entries).size());
                for (Coupon.STATUS status : (Iterable<Coupon.STATUS>) entries) {
                    allCodes.add(Integer.valueOf(status.getCode()));
                }
                // The size test runs first, so duplicates count as a filter. Five codes that
                // repeat one of four entries give filtered = true, even though every coupon would
                // still be kept.
                filtered = statuses.size() != allCodes.size() || !CollectionsKt.toSet(statuses).equals(CollectionsKt.toSet(allCodes));
            } else {
                filtered = false;
            }
            // Sort rank runs from NEW first to CANCELED last. A status missing from this map gets
            // null from get, and compareValues orders null before any rank.
            Map order = MapsKt.mapOf(
                    new Pair(Coupon.STATUS.NEW, Integer.valueOf(1)),
                    new Pair(Coupon.STATUS.PREPARING, Integer.valueOf(2)),
                    new Pair(Coupon.STATUS.USED, Integer.valueOf(3)),
                    new Pair(Coupon.STATUS.CANCELED, Integer.valueOf(4)));
            // data may be null. Then sorted, byProduct and productCoupons all stay null, and
            // Success carries (filtered, null).
            List coupons = (List) ((Resource.Success) response).data;
            List sorted;
            if (coupons != null) {
                ArrayList matching = new ArrayList<>();
                for (Object item : coupons) {
                    Coupon coupon = (Coupon) item;
                    boolean keep;
                    if (filtered) {
                        // Compares the numeric code of the coupon's status against the selected
                        // codes.
                        keep = statuses.contains(Integer.valueOf(coupon.getStatus().getCode()));
                    } else {
                        keep = true;
                    }
                    if (keep) {
                        matching.add(item);
                    }
                }
                // sortedWith is stable, so coupons with the same rank keep their order from the
                // response.
                sorted = CollectionsKt.sortedWith(matching, new CouponComparator(0, order));
            } else {
                sorted = null;
            }
            // Group the sorted coupons by product id, keeping first-seen order.
            LinkedHashMap byProduct;
            if (sorted != null) {
                // LinkedHashMap keeps groups in first-seen order, so the groups follow the rank of
                // their earliest coupon.
                byProduct = new LinkedHashMap<>();
                for (Coupon coupon : (Iterable<Coupon>) sorted) {
                    Integer productId = Integer.valueOf(coupon.getProductId());
                    Object group = byProduct.get(productId);
                    if (group == null) {
                        group = new ArrayList<>();
                        byProduct.put(productId, group);
                    }
                    ((List) group).add(coupon);
                }
            } else {
                byProduct = null;
            }
            ArrayList productCoupons;
            if (byProduct != null) {
                productCoupons = new ArrayList<>(byProduct.size());
                for (Map.Entry entry : (Set<Map.Entry>) byProduct.entrySet()) {
                    // Each group is created on its first add, so it holds at least one coupon and
                    // get(0) succeeds.
                    List group = (List) byProduct.get(entry.getKey());
                    Coupon first;
                    if (group != null) {
                        first = (Coupon) group.get(0);
                    } else {
                        first = null;
                    }
                    Intrinsics.checkNotNull(first);
                    // The product comes from the first coupon of each group. checkNotNull throws
                    // if that coupon has no product.
                    Product product = first.getProduct();
                    Intrinsics.checkNotNull(product);
                    productCoupons.add(new ProductCoupons(product, (List) entry.getValue()));
                }
            } else {
                productCoupons = null;
            }
            // The Pair's first value says whether a status filter applied; the second is the
            // ProductCoupons list, or null.
            newState = new Resource.Success(new Pair(Boolean.valueOf(filtered), productCoupons));
        } else {
            // Any other response must equal Idle. A different subtype throws
            // NoWhenBranchMatchedException before couponState changes.
            newState = Resource.Idle.INSTANCE;
            if (!Intrinsics.areEqual(response, newState)) {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Every branch that gets here replaces the whole state value at once.
        couponState.setValue(newState);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call means this instance's response and statuses fields are never
        // overwritten by a later call.
        CouponGroupingFunction couponGroupingFunction = new CouponGroupingFunction(this.viewModel, (Continuation) obj3);
        couponGroupingFunction.response = (Resource) obj;
        couponGroupingFunction.statuses = (List) obj2;
        Unit unit = Unit.INSTANCE;
        // invokeSuspend contains no suspension point, so all the work runs synchronously inside
        // this call.
        couponGroupingFunction.invokeSuspend(unit);
        return unit;
    }

}
