package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the MultiFlexToolbar layout, filled in by MultiFlexToolbar: root is the layout's
 * ConstraintLayout, menuItem the menu item image and toolbar the MaterialToolbar.
 */
public final class MultiFlexToolbarBinding implements ViewBinding {
    public Object root;
    public Object menuItem;
    public Object toolbar;

    public MultiFlexToolbarBinding() {
    }

    @Override
    public View getRoot() {
        // Requires a ConstraintLayout in root.
        return (ConstraintLayout) this.root;
    }
}
