/*
 * Holds typed references to the six children of a list row layout that is merged straight into its
 * host view, so the host itself serves as root. inflate adds the layout's children to the given
 * parent, then bind finds each child by id and fails with the resource name of the first one
 * absent. Each child is reachable under two names: the layout-id names and the shorter aliases
 * avatar, image, title, subtitle and icon, which hold the very same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.AvatarView;
import com.google.android.material.chip.Chip;

/**
 * Binding of R.layout.view_list_item, the row that PropertyView, ConvertedGiftItemView and
 * CouponCodeView merge into themselves: an avatar or a big image, a title, a caption, an action
 * icon and a chip.
 */
public final class ListItemBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate or the view passed to bind, not a view of the layout
     * itself, because a merge layout has no root element of its own.
     */
    public final View root;
    public final AvatarView avatarViewListItem;
    public final Chip chip;
    public final AppCompatImageView imageViewAction;
    public final AppCompatImageView imageViewListItemBig;
    public final AppCompatTextView textViewCaption;
    public final AppCompatTextView textViewTitle;
    /**
     * The same views under the names ConvertedGiftItemView and CouponCodeView read: avatar, the big
     * image, title, caption (subtitle) and the action icon.
     */
    public final AvatarView avatar;
    /**
     * The constructor sets the alias fields from the id-named fields, so changing a view through
     * image also changes imageViewListItemBig.
     */
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatImageView icon;

    /**
     * After root, the parameters follow the alphabetical order of the ids; the two image views
     * share a type and so do the two text views, so swapped arguments still compile.
     */
    public ListItemBinding(
            View root,
            AvatarView avatarViewListItem,
            Chip chip,
            AppCompatImageView imageViewAction,
            AppCompatImageView imageViewListItemBig,
            AppCompatTextView textViewCaption,
            AppCompatTextView textViewTitle
    ) {
        this.root = root;
        this.avatarViewListItem = avatarViewListItem;
        this.chip = chip;
        this.imageViewAction = imageViewAction;
        this.imageViewListItemBig = imageViewListItemBig;
        this.textViewCaption = textViewCaption;
        this.textViewTitle = textViewTitle;
        this.avatar = avatarViewListItem;
        this.image = imageViewListItemBig;
        this.title = textViewTitle;
        this.subtitle = textViewCaption;
        this.icon = imageViewAction;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.view_list_item, a merge layout, into parent and binds its children.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout can be inflated only into an existing parent, so a null parent is
        // rejected here with a named exception instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, which moves the merged children
        // into it; bind then searches that same parent.
        inflater.inflate(R.layout.view_list_item, parent);
        return bind(parent);
    }

    public static ListItemBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        missingId: {
            id = R.id.avatarViewListItem;
            AvatarView avatarViewListItem = ViewBindings.findChildViewById(rootView, id);
            if (avatarViewListItem == null) {
                break missingId;
            }
            id = R.id.chip;
            Chip chip = ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }
            id = R.id.imageViewAction;
            AppCompatImageView imageViewAction = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAction == null) {
                break missingId;
            }
            id = R.id.imageViewListItemBig;
            AppCompatImageView imageViewListItemBig = ViewBindings.findChildViewById(rootView, id);
            if (imageViewListItemBig == null) {
                break missingId;
            }
            id = R.id.textViewCaption;
            AppCompatTextView textViewCaption = ViewBindings.findChildViewById(rootView, id);
            if (textViewCaption == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            return new ListItemBinding(
                    rootView,
                    avatarViewListItem,
                    chip,
                    imageViewAction,
                    imageViewListItemBig,
                    textViewCaption,
                    textViewTitle
            );
        }
        // This is reached only through a break. getResourceName gives a name of the form
        // package:id/chip when the chip lookup was the one that failed, and the
        // NullPointerException carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
