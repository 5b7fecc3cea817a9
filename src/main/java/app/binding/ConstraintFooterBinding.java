package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding holding a root constraint layout and a nested content binding.
 */
public final class ConstraintFooterBinding implements P0.a_2 {
    public final ConstraintLayout root;
    public final c3.l_2 content;

    public ConstraintFooterBinding(
            ConstraintLayout root,
            c3.l_2 content
    ) {
        this.root = root;
        this.content = content;
    }

    /**
     * Returns root, never a view held by the nested content binding.
     */
    @Override
    public View b() {
        return root;
    }
}
