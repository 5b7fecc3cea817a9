/*
 * Holds a ConstraintLayout root together with a ButtonContainerView and a RecyclerView. It has no
 * inflate or bind method, so the constructor is the only way to fill the fields, and getRoot
 * returns the root passed first.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.common.view.ButtonContainerView;

/**
 * Binding holding a button container and a RecyclerView list.
 */
public final class ButtonListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ButtonContainerView buttons;
    public final RecyclerView list;

    public ButtonListBinding(
            ConstraintLayout root,
            ButtonContainerView buttons,
            RecyclerView list
    ) {
        this.root = root;
        this.buttons = buttons;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
