/*
 * Lists products with their coupons in a RecyclerView, where a product row can expand to show one
 * CouponView per coupon. Each bind decides expansion by whether the product's id is in
 * selectedProductIds; this adapter never changes that list, so expanding or collapsing a row means
 * editing it and binding the row again. The holder view gets a CallbackAction that forwards the
 * bound ProductCoupons to the product listener, and each CouponView reports clicks to the coupon
 * listener. In PRODUCT mode a row also gets the converted-gift background.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.ProductCouponsItemBinding;
import app.ui.coupons.CouponView;
import app.ui.coupons.GiftDetailMode;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.ProductCouponHolderItemView;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.ProductCoupons;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProductCouponsAdapter extends RecyclerView.Adapter<ProductCouponViewHolder> {
    /**
     * ProductCoupons read by position and stored by reference, so changes made by the caller
     * appear once the adapter is notified.
     */
    public final ArrayList coupons;
    public final GiftDetailMode holderType;
    public final boolean editable;
    public final Function1 productCouponClickHandler;
    public final Function1 couponClickHandler;
    /**
     * Ids of expanded products; it starts empty, so every row is collapsed until ids are added.
     */
    public final ArrayList selectedProductIds = new ArrayList();

    /**
     * In mask, bit 2 replaces giftDetailMode with PRODUCT and bit 16 replaces couponClickListener
     * with a listener that does nothing. For example, mask 18 defaults both; other bits change nothing
     * here.
     */
    public ProductCouponsAdapter(ArrayList coupons, GiftDetailMode giftDetailMode, boolean editable, Function1 itemClickListener, Function1 couponClickListener, int mask) {
        super();
        // Bits of mask mark arguments that fall back to their defaults.
        GiftDetailMode holderType = (mask & 2) != 0 ? GiftDetailMode.PRODUCT : giftDetailMode;
        // The default listener ignores the coupon and returns Unit.
        Function1 couponClicked = (mask & 16) != 0 ? (Function1<Object, Unit>) coupon -> Unit.INSTANCE : couponClickListener;
        // Runs after the defaults are applied, so a null mode or listener only throws when its
        // mask bit is clear.
        Intrinsics.checkNotNullParameter(holderType, "productCouponHolderType");
        Intrinsics.checkNotNullParameter(couponClicked, "couponClicked");
        this.coupons = coupons;
        this.holderType = holderType;
        this.editable = editable;
        this.productCouponClickHandler = itemClickListener;
        this.couponClickHandler = couponClicked;
    }

    @Override
    public final int getItemCount() {
        return this.coupons.size();
    }

    @Override
    public final void onBindViewHolder(ProductCouponViewHolder itemViewHolder, int position) {
        ProductCouponsItemBinding binding = itemViewHolder.binding;
        ProductCoupons productCoupons = (ProductCoupons) this.coupons.get(position);
        // contains compares with equals, so an id equal in value to one in the list counts as
        // expanded.
        boolean expanded = this.selectedProductIds.contains(productCoupons.getProduct().getId());
        GiftDetailMode giftDetailMode = this.holderType;
        Intrinsics.checkNotNullParameter(giftDetailMode, "productCouponHolderType");
        Function1 itemClickListener = this.productCouponClickHandler;
        Intrinsics.checkNotNullParameter(itemClickListener, "productCouponClicked");
        Function1 itemClickListener2 = this.couponClickHandler;
        Intrinsics.checkNotNullParameter(itemClickListener2, "couponClicked");
        // Removes coupon views left by the product a recycled holder showed before.
        binding.couponsContainer.removeAllViews();
        // Other modes set no background, so a recycled row keeps whatever background it had.
        if (giftDetailMode == GiftDetailMode.PRODUCT) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_converted_gift_item);
        }
        // Index 0: whatever the holder view invokes it with, the product listener receives this
        // productCoupons.
        CallbackAction callbackAction = new CallbackAction(itemClickListener, 0, productCoupons);
        ProductCouponHolderItemView productCouponHolderItemView = binding.holderView;
        productCouponHolderItemView.bindCoupons(productCoupons, giftDetailMode, this.editable, callbackAction);
        // The arrow points up while expanded and down while collapsed.
        productCouponHolderItemView.setActionImage(ContextCompat.getDrawable(binding.holderLayout.getContext(), expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down));
        LinearLayout linearLayout = binding.couponsContainer;
        // Coupons of a product are only listed while it is expanded.
        if (expanded) {
            List<Coupon> couponList = productCoupons.getCouponList();
            // A null coupon list leaves the container empty even when the row is expanded.
            if (couponList != null) {
                for (Coupon coupon : couponList) {
                    Context context = linearLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // A new view is built for each coupon on every bind; none are reused between
                    // binds.
                    CouponView couponView = new CouponView(context, null);
                    couponView.bindCoupon(coupon);
                    couponView.setItemClickAction(itemClickListener2);
                    linearLayout.addView(couponView);
                }
            }
        }
        // GONE rather than INVISIBLE, so a collapsed container also takes no layout space.
        linearLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // The indicator follows the same expanded flag as the container.
        binding.selectedIndicator.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public final ProductCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_coupons, parent, false);
        // i follows the ID being looked up, so the exception below names the first view that was
        // not found.
        int i = R.id.holder_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.holder_layout);
        if (linearLayout != null) {
            i = R.id.holderView;
            ProductCouponHolderItemView productCouponHolderItemView = (ProductCouponHolderItemView) ViewBindings.findChildViewById(viewInflate, R.id.holderView);
            if (productCouponHolderItemView != null) {
                i = R.id.selectedIndicator;
                View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, R.id.selectedIndicator);
                if (viewFindChildViewById != null) {
                    // The inflated root fills both of the first two view arguments.
                    ProductCouponsItemBinding binding = new ProductCouponsItemBinding((LinearLayout) viewInflate, (LinearLayout) viewInflate, linearLayout, productCouponHolderItemView, viewFindChildViewById);
                    return new ProductCouponViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
