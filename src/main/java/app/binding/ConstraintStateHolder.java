package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the MultiFlexToolbar layout, filled in by MultiFlexToolbar: firstState is the root
 * ConstraintLayout, secondState the menu item image and thirdState the MaterialToolbar.
 */
public final class ConstraintStateHolder implements ViewBinding {
    public Object firstState;
    public Object secondState;
    public Object thirdState;

    public ConstraintStateHolder() {
    }

    @Override
    public View getRoot() {
        // Requires a ConstraintLayout in firstState.
        return (ConstraintLayout) this.firstState;
    }
}
