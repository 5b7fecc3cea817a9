/*
 * Has the same shape as ConstraintContentBinding: a ConstraintLayout root and a nested
 * ContentBinding, both stored by the constructor. getRoot returns the outer root, so nested views
 * are reached through content.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import include.ContentBinding;

/**
 * Binding holding a root constraint layout and a nested content binding.
 */
public final class ConstraintFooterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ContentBinding content;

    public ConstraintFooterBinding(
            ConstraintLayout root,
            ContentBinding content
    ) {
        this.root = root;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
