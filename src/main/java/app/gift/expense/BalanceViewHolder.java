/*
 * Holds one inflated balance row. The binding's root, a SwipeRevealLayout, becomes the item view,
 * and the delete and update callbacks are kept here for BalanceClickListener to call on each
 * click.
 */
package app.gift.expense;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ItemBalanceBinding;

import com.dalvobex.multiflex.common.view.SwipeRevealLayout;

public final class BalanceViewHolder extends RecyclerView.ViewHolder {
    public final ItemBalanceBinding binding;
    public final GiftsDetailCallback onDeleteBalanceClick;
    public final GiftsDetailCallback onUpdateBalanceClick;

    public BalanceViewHolder(ItemBalanceBinding itemBalanceBinding, GiftsDetailCallback giftsDetailCallback, GiftsDetailCallback giftsDetailCallback2) {
        super((SwipeRevealLayout) itemBalanceBinding.root);
        this.binding = itemBalanceBinding;
        this.onDeleteBalanceClick = giftsDetailCallback;
        this.onUpdateBalanceClick = giftsDetailCallback2;
    }
}
