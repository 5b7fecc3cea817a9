/*
 * Holds the views of one PreferenceItemView row: an avatar or icon, a caption and the preference
 * text. The row reaches its parts through these fields, and uses containerLayout, which is the
 * same layout as root, to set its background.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.common.view.AvatarView;

/**
 * Binding of the PreferenceItemView layout. containerLayout is the root again: it is the view whose
 * background the row sets.
 */
public final class PreferenceItemViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AvatarView avatarView;
    public final AppCompatImageView iconView;
    public final ConstraintLayout containerLayout;
    public final AppCompatTextView captionText;
    public final AppCompatTextView preferenceText;

    /**
     * Each view is stored as given. Nothing checks that containerLayout and root are the same
     * object, so code that builds this by hand has to pass the root twice to keep that rule.
     */
    public PreferenceItemViewBinding(
            ConstraintLayout root,
            AvatarView avatarView,
            AppCompatImageView iconView,
            ConstraintLayout containerLayout,
            AppCompatTextView captionText,
            AppCompatTextView preferenceText
    ) {
        this.root = root;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.captionText = captionText;
        this.preferenceText = preferenceText;
    }

    /**
     * The override narrows the return type to ConstraintLayout, so callers get the layout without
     * a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
