/*
 * Binds R.layout.fragment_recycler, whose root must be a ConstraintLayout holding a RecyclerView
 * with id list. inflate creates the view unattached, adds it to parent when asked, and passes it
 * to bind. bind finds list or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;

/**
 * Binding holding a root constraint layout and a RecyclerView list.
 */
public final class RecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public RecyclerBinding(
            ConstraintLayout root,
            RecyclerView list
    ) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RecyclerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the layout root, not parent, comes back for bind. With
        // attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding bind(View rootView) {
        // Only one required child exists, so a single check replaces the labeled block used in
        // bindings with several children.
        int id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root itself to be a ConstraintLayout; any other type throws
        // ClassCastException.
        return new RecyclerBinding((ConstraintLayout) rootView, list);
    }
}
