/*
 * Holds the binding of one product-coupons row and gives RecyclerView its holderLayout as the item
 * view that is recycled and attached.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import app.binding.ProductCouponsItemBinding;

public final class ProductCouponViewHolder extends RecyclerView.ViewHolder {
    public final ProductCouponsItemBinding binding;

    public ProductCouponViewHolder(ProductCouponsItemBinding binding) {
        super((LinearLayout) binding.holderLayout);
        this.binding = binding;
    }
}
