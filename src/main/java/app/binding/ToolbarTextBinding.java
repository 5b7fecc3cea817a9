/*
 * Wraps a ConstraintLayout root and one text view, plus an int viewType fixed at construction.
 * bind finds R.id.textView in an already inflated view and records viewType 1. getRoot returns
 * root whichever viewType was stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;

/**
 * Binding holding a root constraint layout and a single label.
 * Every {@code viewType} returns the same root.
 */
public final class ToolbarTextBinding implements ViewBinding {
    /**
     * viewType is kept for callers to read; it does not change which view getRoot returns.
     */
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
    public View getRoot() {
        // Every branch, including default, returns root. Any int viewType, such as 0, 1 or 7,
        // yields the same view.
        switch (viewType) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    /**
     * Binds R.layout.item_section_header_for_converted_gifts, the section header of the converted
     * gifts list (viewType 1).
     */
    public static ToolbarTextBinding bind(View rootView) {
        int id = R.id.textView;
        AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
        // A missing textView ends binding here with a NullPointerException carrying the id's full
        // resource name.
        if (label == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires rootView to be a ConstraintLayout. The literal 1 is stored as
        // viewType, so every binding built here reports viewType 1.
        return new ToolbarTextBinding((ConstraintLayout) rootView, label, 1);
    }
}
