package app.talderix;

import G0.n0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listitem.SubProductItemBinding;

/**
 * Row holder for a sub-product item. The binding root must be a ConstraintLayout, or the cast
 * throws.
 */
public final class SubProductViewHolder extends n0_2 {

    public final SubProductItemBinding binding;

    public SubProductViewHolder(SubProductItemBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
