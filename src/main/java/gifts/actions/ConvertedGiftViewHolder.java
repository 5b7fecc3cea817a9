package gifts.actions;

import G0.n0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chips.ConvertedGiftItemBinding;

/**
 * The binding root must be a ConstraintLayout. It is passed to the base holder as the item view.
 */
public final class ConvertedGiftViewHolder extends n0_2 {
    public final ConvertedGiftItemBinding binding;

    public ConvertedGiftViewHolder(ConvertedGiftItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
