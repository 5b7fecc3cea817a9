package app.ui;

import recycler.ItemViewHolder;

import android.widget.LinearLayout;

import app.broadcast.ViewModelLazy;

/**
 * The row's itemView is the binding's holderLayout. The binding is kept so bind can reach the
 * child views.
 */
public final class ProductCouponViewHolder extends ItemViewHolder {
    public final ViewModelLazy binding;

    public ProductCouponViewHolder(ViewModelLazy viewModelLazy) {
        super((LinearLayout) viewModelLazy.holderLayout);
        this.binding = viewModelLazy;
    }
}
