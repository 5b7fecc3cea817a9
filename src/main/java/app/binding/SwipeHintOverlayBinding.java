package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the gift detail's swipe hint overlay (R.layout.layout_swipe_hint, included in
 * R.layout.fragment_gifts_detail): only its root is used, shown while the hint plays.
 */
public final class SwipeHintOverlayBinding implements ViewBinding {
    public final View root;

    public SwipeHintOverlayBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SwipeHintOverlayBinding bind(View rootView) {
        return new SwipeHintOverlayBinding(rootView);
    }
}
