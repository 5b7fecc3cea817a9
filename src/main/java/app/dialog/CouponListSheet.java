/*
 * Lists the coupons of one product in a bottom sheet: onViewCreated takes a ProductCoupons
 * parcelable from the arguments, feeds its coupon list to a DashboardAdapter on the RecyclerView,
 * and binds the product and coupons into the header view. onStart, which needs the dialog to
 * exist, makes the sheet as tall as its content and skips the collapsed state. createBinding finds
 * the header and list views by id and throws if either is missing.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.ProductCouponHolderItemView;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.ProductCoupons;

import gifts.actions.DashboardAdapter;
import app.binding.CouponHolderBinding;
import androidx.core.os.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import app.gift.expense.GiftsDetailCallback;
import kotlin.Unit;
import app.ui.EventHandler;
import app.ui.coupons.GiftDetailMode;
import decoration.DividerDecoration;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects a ProductCoupons argument. Without any arguments, onViewCreated throws.
 */
public final class CouponListSheet extends CouponListSheetBase<CouponHolderBinding> {

    public final GiftsDetailCallback couponCallbacks;
    /**
     * Assigned in onViewCreated and null until then.
     */
    public DashboardAdapter couponAdapter;

    public CouponListSheet(GiftsDetailCallback couponCallbacks) {
        this.couponCallbacks = couponCallbacks;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // design_bottom_sheet is the Material bottom sheet container inside the dialog; without a
        // dialog or that view nothing is adjusted.
        View inflate = dialog != null ? dialog.findViewById(R.id.design_bottom_sheet) : null;
        // Let the bottom sheet wrap its content
        if (inflate != null) {
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            if (layoutParams != null) {
                // A short list does not stretch the sheet.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        if (inflate != null) {
            BottomSheetBehavior behaviour = BottomSheetBehavior.from(inflate);
            Intrinsics.checkNotNullExpressionValue(behaviour, "from(...)");
            // With skipCollapsed the sheet moves between expanded and hidden without stopping at
            // the collapsed height.
            behaviour.setSkipCollapsed(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        List<Coupon> list;
        Intrinsics.checkNotNullParameter(view, "view");
        CouponHolderBinding couponHolderBinding = this.binding;
        Intrinsics.checkNotNull(couponHolderBinding);
        // The header is shown without an action image.
        couponHolderBinding.couponHolder.setActionImage(null);
        Bundle bundle3 = getArguments();
        if (bundle3 != null) {
            // API 33 and up use the typed lookup; older versions use the untyped getParcelable
            // with a cast, which gives null when the key is absent.
            ProductCoupons productCoupons = Build.VERSION.SDK_INT >= 33 ? BundleCompat.getParcelable(bundle3, "key_product_coupons", ProductCoupons.class) : (ProductCoupons) bundle3.getParcelable("key_product_coupons");
            // A missing parcel or a null coupon list becomes an empty list, so the adapter is
            // still attached and the list simply shows nothing.
            if (productCoupons == null || (list = productCoupons.getCouponList()) == null) {
                list = new ArrayList<>();
            }
            this.couponAdapter = new DashboardAdapter(list, new EventHandler(5, this), 2);
            Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_list_thin);
            // getDrawable can return null; checkNotNull then throws instead of adding a decoration
            // with no drawable.
            Intrinsics.checkNotNull(divider);
            couponHolderBinding.list.addItemDecoration(new DividerDecoration(divider));
            couponHolderBinding.list.setAdapter(this.couponAdapter);
            if (productCoupons != null) {
                // The header is filled only when the parcel exists, with a new ProductCoupons of
                // the same product and list; the last argument is a callback that does nothing.
                couponHolderBinding.couponHolder.bindCoupons(new ProductCoupons(productCoupons.getProduct(), productCoupons.getCouponList()), GiftDetailMode.PRODUCT, false, coupons -> Unit.INSTANCE);
                return;
            }
            return;
        }
        throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }

    @Override
    public final CouponHolderBinding createBinding(ViewGroup viewGroup) {
        View inflate = getLayoutInflater().inflate(R.layout.coupon_holder, viewGroup, false);
        // i tracks the id being looked up, so the exception names whichever view was missing
        // first, e.g. R.id.list when the header exists but the list does not.
        int i = R.id.couponHolder;
        ProductCouponHolderItemView productCouponHolderItemView = (ProductCouponHolderItemView) ViewBindings.findChildViewById(inflate, R.id.couponHolder);
        if (productCouponHolderItemView != null) {
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
            if (recyclerView != null) {
                return new CouponHolderBinding((LinearLayoutCompat) inflate, productCouponHolderItemView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
