package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvobex.multiflex.common.view.AvatarView;

/**
 * Binding holding an avatar view and a label under a constraint layout root.
 * Every {@code viewType} returns the same root.
 */
public final class AvatarTextBinding implements P0.a_2 {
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
    public View b() {
        // viewType is stored but has no effect here: case 0 and every other value return root, so
        // b() gives the same view for any viewType.
        switch (viewType) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
