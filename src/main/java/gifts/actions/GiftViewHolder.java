package gifts.actions;

import G0.n0_2;

import com.dalvobex.multiflex.common.view.GiftItemView;

/**
 * The GiftItemView is both the item view and the field that f() binds.
 */
public final class GiftViewHolder extends n0_2 {
    public final GiftItemView view;

    public GiftViewHolder(GiftItemView giftView) {
        super(giftView);
        this.view = giftView;
    }
}
