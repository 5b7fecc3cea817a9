package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvobex.multiflex.common.view.AvatarView;
import com.dalvobex.multiflex.common.view.GiftItemView;
import com.dalvobex.multiflex.common.view.RemainingTimeCounterView;

/**
 * Binding for a gift item layout rooted at a {@link GiftItemView}.
 */
public final class GiftItemBinding implements P0.a_2 {
    public final GiftItemView giftItem;

    public final AvatarView avatar;

    public final AppCompatImageView badge;

    public final AppCompatImageView icon;

    public final AppCompatImageView image;

    public final AppCompatTextView label;

    public final AppCompatTextView nameText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView countText;

    public final AppCompatTextView statusText;

    public final CircularProgressIndicator progress;

    public final ConstraintLayout container;

    public final ConstraintLayout footer;

    public final Group group;

    public final RemainingTimeCounterView timer;

    /**
     * Parameter order differs from field order: progress and group come third and fourth, and
     * image comes after timer. Several neighbours share a type (five text views, three image
     * views, two ConstraintLayouts), so a swapped argument still compiles.
     */
    public GiftItemBinding(
            GiftItemView giftItem,
            AvatarView avatar,
            CircularProgressIndicator progress,
            Group group,
            AppCompatImageView badge,
            AppCompatImageView icon,
            ConstraintLayout container,
            ConstraintLayout footer,
            RemainingTimeCounterView timer,
            AppCompatImageView image,
            AppCompatTextView label,
            AppCompatTextView nameText,
            AppCompatTextView priceText,
            AppCompatTextView countText,
            AppCompatTextView statusText
    ) {
        this.giftItem = giftItem;
        this.avatar = avatar;
        this.progress = progress;
        this.group = group;
        this.badge = badge;
        this.icon = icon;
        this.container = container;
        this.footer = footer;
        this.timer = timer;
        this.image = image;
        this.label = label;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
    }

    /**
     * The root here is the GiftItemView itself, not container or footer, so b() hands callers a
     * GiftItemView.
     */
    @Override
    public View b() {
        return giftItem;
    }
}
