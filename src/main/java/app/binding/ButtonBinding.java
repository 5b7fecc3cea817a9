/*
 * Holds a root ConstraintLayout and its MaterialButton for view binding. This class has no inflate
 * or bind, so callers pass both views to the constructor, and getRoot returns the container.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the ButtonContainerView layout: the container itself and its one button.
 */
public final class ButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;

    public ButtonBinding(
            ConstraintLayout root,
            MaterialButton button
    ) {
        this.root = root;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
