/*
 * Keeps an ItemTaldeRixBinding with its RecyclerView row; the binding's root view, cast to
 * ConstraintLayout, becomes the holder's item view.
 */
package app.talderix;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvobex.multiflex.databinding.ItemTaldeRixBinding;

public final class ExpenseItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemTaldeRixBinding binding;

    public ExpenseItemViewHolder(ItemTaldeRixBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
