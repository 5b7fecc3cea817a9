package include;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.R;

/**
 * Binding of an included layout whose code needs only the include's root, such as
 * R.layout.layout_loading, the loading overlay.
 */
public final class ContentBinding implements ViewBinding {
    public final View root;

    public ContentBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps the root of an include; the include's children are not looked up.
     */
    public static ContentBinding bind(View rootView) {
        return new ContentBinding(rootView);
    }
}
