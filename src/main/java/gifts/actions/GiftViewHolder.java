package gifts.actions;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvobex.multiflex.common.view.GiftItemView;

/**
 * The GiftItemView is both the item view and the field that onBindViewHolder binds.
 */
public final class GiftViewHolder extends RecyclerView.ViewHolder {
    public final GiftItemView view;

    public GiftViewHolder(GiftItemView giftView) {
        super(giftView);
        this.view = giftView;
    }
}
