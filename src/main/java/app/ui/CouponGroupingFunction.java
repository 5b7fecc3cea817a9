package app.ui;

import M5.q0_2;

import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.model.ProductCoupons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import resource.Resource;
import resource.ResourceError;
import resource.ResourceIdle;
import resource.ResourceLoading;
import resource.ResourceSuccess;

public final class CouponGroupingFunction extends r5.h implements y5.q_2 {
    public Resource response;
    public List statuses;
    public final CouponsViewModel viewModel;

    public CouponGroupingFunction(CouponsViewModel couponsViewModel, p5.d_2 continuation) {
        super(3, continuation);
        this.viewModel = couponsViewModel;
    }

    @Override
    public final Object m(Object obj) {
        // Dispatches on the Resource subtype; only Error, Loading, Success and Idle are handled.
        O2.b_2.O(obj);
        Resource response = this.response;
        List statuses = this.statuses;
        q0_2 couponState = this.viewModel.couponState;
        Resource newState;
        if (response instanceof ResourceError) {
            newState = new ResourceError(((ResourceError) response).error);
        } else if (response instanceof ResourceLoading) {
            newState = new ResourceLoading(((ResourceLoading) response).loading);
        } else if (response instanceof ResourceSuccess) {
            // Filter only when the selected statuses differ from the full status set.
            boolean filtered;
            // A null or empty selection means no filtering, so every coupon is kept.
            if (statuses != null && !statuses.isEmpty()) {
                Iterable entries = Coupon.STATUS.getEntries();
                ArrayList allCodes = new ArrayList<>(m5.j_2.S(entries, 10));
                for (Coupon.STATUS status : (Iterable<Coupon.STATUS>) entries) {
                    allCodes.add(Integer.valueOf(status.getCode()));
                }
                // The size check comes first, so selecting 2 of 4 statuses counts as filtered
                // without comparing contents.
                filtered = statuses.size() != allCodes.size() || !m5.h.u0(statuses).equals(m5.h.u0(allCodes));
            } else {
                filtered = false;
            }
            // Lower ranks sort first, so NEW (1) comes before CANCELED (4). A status missing from
            // this map has no rank.
            Map order = m5.u_2.N(
                    new l5.f_2(Coupon.STATUS.NEW, Integer.valueOf(1)),
                    new l5.f_2(Coupon.STATUS.PREPARING, Integer.valueOf(2)),
                    new l5.f_2(Coupon.STATUS.USED, Integer.valueOf(3)),
                    new l5.f_2(Coupon.STATUS.CANCELED, Integer.valueOf(4)));
            List coupons = (List) ((ResourceSuccess) response).data;
            List sorted;
            // Null data stays null through sorting and grouping, and the state is still a success.
            if (coupons != null) {
                ArrayList matching = new ArrayList<>();
                for (Object item : coupons) {
                    Coupon coupon = (Coupon) item;
                    boolean keep;
                    if (filtered) {
                        keep = statuses.contains(Integer.valueOf(coupon.getStatus().getCode()));
                    } else {
                        keep = true;
                    }
                    if (keep) {
                        matching.add(item);
                    }
                }
                // Sorted before grouping, so each group keeps rank order. Products also appear in
                // the order of their best-ranked coupon: if A has only USED and B has NEW, B comes
                // first.
                sorted = m5.h.m0(matching, new CouponComparator(0, order));
            } else {
                sorted = null;
            }
            // Group the sorted coupons by product id, keeping first-seen order.
            LinkedHashMap byProduct;
            if (sorted != null) {
                // LinkedHashMap keeps first-seen product order; a HashMap would lose the sort.
                byProduct = new LinkedHashMap<>();
                for (Coupon coupon : (Iterable<Coupon>) sorted) {
                    Integer productId = Integer.valueOf(coupon.getProductId());
                    Object group = byProduct.get(productId);
                    if (group == null) {
                        // A group is only created when a coupon is added to it, so no group is
                        // ever empty.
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
                    List group = (List) byProduct.get(entry.getKey());
                    Coupon first;
                    if (group != null) {
                        // The product of the first coupon stands for the whole group, which
                        // assumes all coupons sharing a productId carry the same product.
                        first = (Coupon) group.get(0);
                    } else {
                        first = null;
                    }
                    z5.i_2.b(first);
                    Product product = first.getProduct();
                    z5.i_2.b(product);
                    productCoupons.add(new ProductCoupons(product, (List) entry.getValue()));
                }
            } else {
                productCoupons = null;
            }
            // The pair carries the filtered flag so the caller can tell a filtered empty list from
            // no coupons at all.
            newState = new ResourceSuccess(new l5.f_2(Boolean.valueOf(filtered), productCoupons));
        } else {
            // Any Resource subtype not handled above is rejected with an exception.
            newState = ResourceIdle.INSTANCE;
            if (!z5.i_2.a(response, newState)) {
                throw new I0.c_2();
            }
        }
        couponState.l(null, newState);
        return l5.l_2.a;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        // A fresh instance is built on every call, so statuses and response are never shared
        // between calls.
        CouponGroupingFunction couponGroupingFunction = new CouponGroupingFunction(this.viewModel, (p5.d_2) obj3);
        couponGroupingFunction.response = (Resource) obj;
        couponGroupingFunction.statuses = (List) obj2;
        l5.l_2 unit = l5.l_2.a;
        // Runs synchronously and publishes before returning.
        couponGroupingFunction.m(unit);
        return unit;
    }

}
