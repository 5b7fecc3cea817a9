/*
 * Keeps an ItemConvertableProductCountBinding with its RecyclerView row; the binding's root, which
 * must be a ConstraintLayout for the cast to succeed, is the item view.
 */
package app.talderix;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvobex.multiflex.databinding.ItemConvertableProductCountBinding;

public final class SubProductViewHolder extends RecyclerView.ViewHolder {

    public final ItemConvertableProductCountBinding binding;

    public SubProductViewHolder(ItemConvertableProductCountBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
