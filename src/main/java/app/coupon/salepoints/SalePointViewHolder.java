package app.coupon.salepoints;

import recyclerview.ViewHolder;

import app.binding.ToolbarTextBinding;

/**
 * Keeps the row binding so that binding a row needs no view lookup.
 */
public final class SalePointViewHolder extends ViewHolder {

    public final ToolbarTextBinding binding;

    public SalePointViewHolder(ToolbarTextBinding toolbarTextBinding) {
        super(toolbarTextBinding.root);

        this.binding = toolbarTextBinding;
    }
}
