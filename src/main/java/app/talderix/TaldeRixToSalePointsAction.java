/*
 * Navigation directions from the expense convert screen to sale points. They consist of a fixed
 * action id and a new Bundle holding productId and orderCode, built on each getArguments call. Two
 * actions are equal when both fields match.
 */
package app.talderix;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalvobex.multiflex.R;

public final class TaldeRixToSalePointsAction implements NavDirections {
    public final int productId;

    public final String orderCode;

    public TaldeRixToSalePointsAction(int productId, String orderCode) {
        this.productId = productId;
        this.orderCode = orderCode;
    }

    // Navigation action id
    @Override
    public final int getActionId() {
        return R.id.action_expense_convert_fragment_to_salePointsFragment;
    }

    // Navigation arguments
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("productId", this.productId);
        bundle.putString("orderCode", this.orderCode);
        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TaldeRixToSalePointsAction)) {
            return false;
        }
        TaldeRixToSalePointsAction taldeRixToSalePointsAction = (TaldeRixToSalePointsAction) object;
        if (this.productId != taldeRixToSalePointsAction.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderCode, taldeRixToSalePointsAction.orderCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, productId 2 adds 62 to the order code's hash. A null orderCode throws here,
        // although equals accepts it through areEqual.
        return this.orderCode.hashCode() + (this.productId * 31);
    }

    @Override
    public final String toString() {
        // The text uses the name ActionTaldeRixFragmentToSalePointsFragment, not this class's
        // name.
        return "ActionTaldeRixFragmentToSalePointsFragment(productId=" + this.productId + ", orderCode=" + this.orderCode + ")";
    }
}
