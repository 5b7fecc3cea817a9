/*
 * Gives typed access to the children of a gift item whose root view is a GiftItemView rather than
 * a plain layout. bind looks up fourteen required children by id in a fixed order. If every one
 * exists, it casts rootView to GiftItemView and builds the binding; the first absent id stops the
 * lookups and is reported in a NullPointerException. Several ids are stored under field names
 * unlike the id, so the id used in the layout and the field a caller reads can differ.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvobex.multiflex.common.view.AvatarView;
import com.dalvobex.multiflex.common.view.GiftItemView;
import com.dalvobex.multiflex.common.view.RemainingTimeCounterView;

/**
 * Binding for a gift item layout rooted at a {@link GiftItemView}.
 */
public final class GiftItemBinding implements ViewBinding {
    public final GiftItemView giftItem;

    public final AvatarView avatarInfoIcon;

    /**
     * Filled from R.id.imageGiftApproved.
     */
    public final AppCompatImageView badge;

    /**
     * Filled from R.id.rightArrow.
     */
    public final AppCompatImageView icon;

    /**
     * Filled from R.id.imageGiftConversionCompleted.
     */
    public final AppCompatImageView image;

    public final AppCompatTextView label;

    public final AppCompatTextView nameText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView textViewNameRemainingAmountRatio;

    public final AppCompatTextView statusText;

    public final CircularProgressIndicator circularProgressRemainingAmountRatio;

    /**
     * Filled from R.id.layoutApproveGiftInfo.
     */
    public final ConstraintLayout container;

    public final ConstraintLayout footer;

    /**
     * Filled from R.id.groupTimer. As a ConstraintLayout Group, it can switch the visibility of
     * the views it references together.
     */
    public final Group group;

    public final RemainingTimeCounterView timer;

    /**
     * Parameter order differs from field order. Four AppCompatImageView-typed and five
     * AppCompatTextView-typed parameters mean a misplaced argument compiles but lands in the wrong
     * field.
     */
    public GiftItemBinding(
            GiftItemView giftItem,
            AvatarView avatarInfoIcon,
            CircularProgressIndicator circularProgressRemainingAmountRatio,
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
            AppCompatTextView textViewNameRemainingAmountRatio,
            AppCompatTextView statusText
    ) {
        // Only stores each argument. No null check happens here, so completeness depends on
        // building through bind.
        this.giftItem = giftItem;
        this.avatarInfoIcon = avatarInfoIcon;
        this.circularProgressRemainingAmountRatio = circularProgressRemainingAmountRatio;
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
        this.textViewNameRemainingAmountRatio = textViewNameRemainingAmountRatio;
        this.statusText = statusText;
    }

    /**
     * The root here is the GiftItemView itself, not container or footer, so getRoot()
     * hands callers a GiftItemView.
     */
    @Override
    public View getRoot() {
        return giftItem;
    }

    /**
     * Binds the children that R.layout.gift_item (a merge layout) adds to rootView, the
     * GiftItemView it was inflated into.
     */
    public static GiftItemBinding bind(View rootView) {
        // As in the other bind methods, id holds the last id looked up. A failed check breaks out
        // of the labeled block to the throw with that id, so with several missing views only the
        // first in lookup order is named.
        int id;
        missingId: {
            id = R.id.avatarInfoIcon;
            AvatarView avatarInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarInfoIcon == null) {
                break missingId;
            }
            id = R.id.circularProgressRemainingAmountRatio;
            CircularProgressIndicator circularProgressRemainingAmountRatio = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressRemainingAmountRatio == null) {
                break missingId;
            }
            id = R.id.footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // A Group is looked up like any other child and must be present too, even though it is
            // a helper rather than a drawn view.
            id = R.id.groupTimer;
            Group groupTimer = ViewBindings.findChildViewById(rootView, id);
            if (groupTimer == null) {
                break missingId;
            }
            id = R.id.imageGiftApproved;
            AppCompatImageView imageGiftApproved = ViewBindings.findChildViewById(rootView, id);
            if (imageGiftApproved == null) {
                break missingId;
            }
            id = R.id.imageGiftConversionCompleted;
            AppCompatImageView imageGiftConversionCompleted = ViewBindings.findChildViewById(rootView, id);
            if (imageGiftConversionCompleted == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.layoutApproveGiftInfo;
            ConstraintLayout layoutApproveGiftInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutApproveGiftInfo == null) {
                break missingId;
            }
            id = R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.rightArrow;
            AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }
            id = R.id.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.textViewNameRemainingAmountRatio;
            AppCompatTextView textViewNameRemainingAmountRatio = ViewBindings.findChildViewById(rootView, id);
            if (textViewNameRemainingAmountRatio == null) {
                break missingId;
            }
            id = R.id.timer;
            RemainingTimeCounterView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }
            // Arguments are passed by position, not by id name. imageGiftApproved becomes badge,
            // rightArrow becomes icon, layoutApproveGiftInfo becomes container and
            // imageGiftConversionCompleted becomes image. The cast requires rootView to be a
            // GiftItemView, which getRoot then returns.
            return new GiftItemBinding((GiftItemView) rootView, avatarInfoIcon,
                    circularProgressRemainingAmountRatio, groupTimer, imageGiftApproved, rightArrow,
                    layoutApproveGiftInfo, footer, timer, imageGiftConversionCompleted, label, nameText,
                    priceText, textViewNameRemainingAmountRatio, statusText);
        }
        // Reached only through a break. getResourceName gives the full resource name of the id
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
