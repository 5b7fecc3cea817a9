package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.common.view.AvatarView;

/**
 * Binding holding an avatar view and a label under a constraint layout root.
 * Every {@code viewType} returns the same root.
 */
public final class AvatarTextBinding implements ViewBinding {
    public final int viewType;
    public final ConstraintLayout root;
    public final AvatarView avatar;
    public final AppCompatTextView title;

    public AvatarTextBinding(
            ConstraintLayout root,
            AvatarView avatar,
            AppCompatTextView title,
            int viewType
    ) {
        this.viewType = viewType;
        this.root = root;
        this.avatar = avatar;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // viewType is stored but has no effect here: case 0 and every other value return root, so
        // getRoot() gives the same view for any viewType.
        switch (viewType) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
