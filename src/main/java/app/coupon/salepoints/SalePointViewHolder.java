/*
 * Keeps a row's ToolbarTextBinding so the adapter reaches its label directly; the binding's root
 * is the item view.
 */
package app.coupon.salepoints;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarTextBinding;

public final class SalePointViewHolder extends RecyclerView.ViewHolder {

    public final ToolbarTextBinding binding;

    public SalePointViewHolder(ToolbarTextBinding toolbarTextBinding) {
        super(toolbarTextBinding.root);

        this.binding = toolbarTextBinding;
    }
}
