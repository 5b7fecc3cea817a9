/*
 * Ties the inflated notification settings layout to typed fields. bind first finds the header
 * include, then the list, and only builds the binding when both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;

import app.binding.HeaderIncludeBinding;

/**
 * Binding of R.layout.fragment_notification_settings: the header panel and the list of
 * notification preferences.
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HeaderIncludeBinding header;
    public final RecyclerView recyclerView;

    public FragmentNotificationSettingsBinding(ConstraintLayout root, HeaderIncludeBinding header, RecyclerView recyclerView) {
        this.root = root;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it afterwards, and
        // only when attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotificationSettingsBinding bind(View root) {
        int id = R.id.header;
        // The header is found as a plain View because it is an included layout.
        // HeaderIncludeBinding.bind then binds the views inside it.
        View header = ViewBindings.findChildViewById(root, id);
        if (header != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                return new FragmentNotificationSettingsBinding((ConstraintLayout) root, HeaderIncludeBinding.bind(header), recyclerView);
            }
        }
        // id holds whichever lookup came back null. Its resource name goes into the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
