/*
 * Handles three kinds of click on the coupons screen, choosing the branch by the index fixed at
 * construction. Index 0 opens the coupon filter screen. Index 1 toggles a product's selection in
 * the fragment's adapter and redraws that row. Any other index opens a coupon's detail screen or,
 * for a canceled coupon, shows a notice dialog. Each branch casts the argument to its own type, so
 * the clicked object must match the index.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.ConfirmDialogFragment;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.ProductCoupons;
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CouponsClickHandler implements Function1<Object, Unit> {

    /**
     * Any value other than 0 or 1 takes the coupon branch, so a negative or large index behaves
     * like 2 and expects a Coupon argument.
     */
    public final int index;

    public final CouponsFragment fragment;

    public CouponsClickHandler(CouponsFragment couponsFragment, int index) {
        this.index = index;
        this.fragment = couponsFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.index) {
            case 0:
                AppCompatImageView appCompatImageView = (AppCompatImageView) obj;
                CouponsFragment couponsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(couponsFragment, "this$0");
                Intrinsics.checkNotNullParameter(appCompatImageView, "it");
                // The view is only null-checked; navigation goes through the fragment's own
                // NavController.
                NavHostFragment.findNavController(couponsFragment).navigate(new ActionOnlyNavDirections(R.id.action_coupons_to_couponsFilterFragment));
                return Unit.INSTANCE;
            case 1:
                ProductCoupons productCoupons = (ProductCoupons) obj;
                CouponsFragment couponsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(couponsFragment2, "this$0");
                Intrinsics.checkNotNullParameter(productCoupons, "it");
                ProductCouponsAdapter productCouponsAdapter = couponsFragment2.couponAdapter;
                // With no adapter yet the click is ignored, though Unit is still returned.
                if (productCouponsAdapter != null) {
                    int id = productCoupons.getProduct().getId();
                    Iterator it = productCouponsAdapter.coupons.iterator();
                    // Linear search for the adapter row holding this product. With product ids [4,
                    // 9, 12] and id 9 the loop breaks with position 1; with no match, position is
                    // set to -1.
                    int position = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((ProductCoupons) it.next()).getProduct().getId() == id) {
                            break;
                        }
                        position++;
                    }
                    ArrayList selectedIds = productCouponsAdapter.selectedProductIds;
                    if (selectedIds.contains(id)) {
                        // Boxing with Integer.valueOf makes this remove the element equal to id,
                        // whereas remove(int) would drop whatever sits at index id.
                        selectedIds.remove(Integer.valueOf(id));
                    } else {
                        selectedIds.add(Integer.valueOf(id));
                    }
                    // Only this one row is rebound, so it can redraw with its new selected state.
                    productCouponsAdapter.notifyItemChanged(position);
                }
                return Unit.INSTANCE;
            default:
                Coupon coupon = (Coupon) obj;
                Fragment hostFragment = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                Intrinsics.checkNotNullParameter(coupon, "it");
                switch (coupon.getStatus()) {
                    case CANCELED:
                        // Mask 484 leaves only the OK button, which closes the dialog.
                        ConfirmDialogFragment.newInstance(hostFragment.getString(R.string.caution_title), hostFragment.getString(R.string.caution_desc), null, hostFragment.getString(R.string.ok), R.drawable.rounded_info_48, 0, 0, null, null, null, 484).show(hostFragment.getParentFragmentManager(), null);
                        break;
                    default:
                        // Every status other than CANCELED goes to the detail screen, with the
                        // coupon carried as the action's argument.
                        NavHostFragment.findNavController(hostFragment).navigate(new CouponDetailAction(coupon));
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
