/*
 * Keeps a converted-gift row binding for DashboardAdapter to bind; the row's item view is the
 * binding's root, cast to ConstraintLayout.
 */
package gifts.actions;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ConvertedGiftItemBinding;

public final class ConvertedGiftViewHolder extends RecyclerView.ViewHolder {
    public final ConvertedGiftItemBinding binding;

    public ConvertedGiftViewHolder(ConvertedGiftItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
