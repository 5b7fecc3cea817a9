/*
 * Holds a ConstraintLayout root with a MaterialButton and a platform NumberPicker. It has no
 * inflate or bind method, so whoever builds it must pass views from the same layout, and getRoot
 * returns the root passed first.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding holding a Material button and a NumberPicker.
 */
public final class NumberPickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final NumberPicker numberPicker;

    public NumberPickerBinding(
            ConstraintLayout root,
            MaterialButton button,
            NumberPicker numberPicker
    ) {
        this.root = root;
        this.button = button;
        this.numberPicker = numberPicker;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
