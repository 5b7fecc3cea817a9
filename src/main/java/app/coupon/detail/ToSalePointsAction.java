/*
 * Navigation step from coupon detail to the sale points screen, carrying a product id and an order
 * code. getActionId names the navigation action, getArguments packs both values into a bundle, and
 * equals and hashCode compare both fields, so two steps with the same values count as equal.
 */
package app.coupon.detail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalvobex.multiflex.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToSalePointsAction implements NavDirections {

    // --------------------------------------------------------------------------------------------
    // fields
    public final int productId;
    /**
     * May be null; equals, hashCode and toString all accept that.
     */
    public final String orderCode;

    // --------------------------------------------------------------------------------------------
    // constructors
    public ToSalePointsAction(int productid, String orderCode) {
        this.productId = productid;
        this.orderCode = orderCode;
    }

    // -------------------------------------------------------------------------
    @Override
    public String toString() {
        return "ActionCouponDetailFragmentToSalePointsFragment(productId=" + productId + ", orderCode=" + orderCode + ")";
    }

    // -------------------------------------------------------------------------
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ToSalePointsAction))
            return false;

        ToSalePointsAction other = (ToSalePointsAction) object;
        // Compared first because an int check is cheaper than a string comparison.
        if (productId != other.productId)
            return false;
        if (!Intrinsics.areEqual(orderCode, other.orderCode))
            return false;

        return true;
    }

    // -------------------------------------------------------------------------
    // getters
    @Override
    public int getActionId() {
        return R.id.action_couponDetailFragment_to_salePointsFragment;
    }

    // -------------------------------------------------------------------------
    @Override
    public int hashCode() {
        int result = productId;
        // Usual 31 multiplier: productId 2 with an order code hashing to 5 gives 2 * 31 + 5 = 67; a
        // null order code counts as 0.
        result = (result * 31) + (orderCode == null ? 0 : orderCode.hashCode());

        return result;
    }

    // -------------------------------------------------------------------------
    // getters
    @Override
    public Bundle getArguments() {
        // A new bundle on each call, so a caller changing it does not affect this object or other
        // callers.
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        // A null order code is stored under the key as null.
        bundle.putString("orderCode", orderCode);
        return bundle;
    }
}
