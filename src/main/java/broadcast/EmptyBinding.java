package broadcast;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by the EmptyListView and EmptyView layouts: an image (an AppCompatImageView in the
 * first, an AvatarView in the second), a caption and a message.
 */
public final class EmptyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View image;
    public final AppCompatTextView caption;
    public final AppCompatTextView message;

    public EmptyBinding(
            ConstraintLayout root,
            View image,
            AppCompatTextView caption,
            AppCompatTextView message
    ) {
        this.root = root;
        this.image = image;
        this.caption = caption;
        this.message = message;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
