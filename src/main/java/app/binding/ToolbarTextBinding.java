package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding holding a root constraint layout and a single label.
 * Every {@code viewType} returns the same root.
 */
public final class ToolbarTextBinding implements P0.a_2 {
    public final int viewType;
    public final ConstraintLayout root;
    public final AppCompatTextView label;

    public ToolbarTextBinding(
            ConstraintLayout root,
            AppCompatTextView label,
            int viewType
    ) {
        this.viewType = viewType;
        this.root = root;
        this.label = label;
    }

    @Override
    public View b() {
        // viewType 0, 1 and any other value all return root. This switch never changes the result,
        // so any int is accepted.
        switch (viewType) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}
