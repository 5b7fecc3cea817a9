/*
 * Click handler for a gift item view. It passes the view's info-timer action the gift's hero
 * product name, or an empty string when the view has no gift or the gift has no name.
 */
package app.ui.coupons;

import android.view.View;

import com.dalvobex.multiflex.common.view.GiftItemView;
import com.dalvobex.multiflex.data.model.Gift;

import kotlin.jvm.functions.Function1;

public final class GiftItemClickListener implements View.OnClickListener {
    public final GiftItemView view;
    public final int index;

    public GiftItemClickListener(GiftItemView viewOwner, int id) {
        index = id;
        view = viewOwner;
    }

    public final void onClick(View v) {
        String heroProductName = "";
        GiftItemView itemView = view;
        Function1 listener = itemView.getInfoTimerClickAction();
        Gift gift = itemView.getGift();
        if (gift != null) {
            heroProductName = gift.getHeroProductName();
            if (heroProductName == null) {
                heroProductName = "";
            }
        }
        // The action runs even when there is no gift, and then receives the empty string.
        listener.invoke(heroProductName);

    }
}
