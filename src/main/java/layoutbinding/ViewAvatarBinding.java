/*
 * Holds the avatar layout's views as fields set once by the constructor, so callers reach the
 * cards, image and text without any lookups.
 */
package layoutbinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the AvatarView layout: the avatar card with its image and text, and the badge card.
 */
public final class ViewAvatarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cardViewAvatarContainer;
    public final MaterialCardView cardViewBadge;
    public final AppCompatImageView imageViewAvatar;
    public final AppCompatTextView textViewAvatar;

    /**
     * Takes each view ready-made; no view is looked up or checked for null here.
     */
    public ViewAvatarBinding(
            ConstraintLayout root,
            MaterialCardView cardViewAvatarContainer,
            MaterialCardView cardViewBadge,
            AppCompatImageView imageViewAvatar,
            AppCompatTextView textViewAvatar
    ) {
        this.root = root;
        this.cardViewAvatarContainer = cardViewAvatarContainer;
        this.cardViewBadge = cardViewBadge;
        this.imageViewAvatar = imageViewAvatar;
        this.textViewAvatar = textViewAvatar;
    }

    /**
     * Returns the ConstraintLayout itself, narrowing ViewBinding's View return type, so callers
     * get the layout's own type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
