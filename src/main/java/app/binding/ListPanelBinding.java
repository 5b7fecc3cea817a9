/*
 * Holds a ConstraintLayout root, a nested ContentBinding kept as header, and a RecyclerView. The
 * constructor stores all three as given, and getRoot returns the outer root, so header's own views
 * are reached through that nested binding.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import include.ContentBinding;

/**
 * Binding holding a nested header binding and a RecyclerView list.
 */
public final class ListPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ContentBinding header;
    public final RecyclerView list;

    public ListPanelBinding(
            ConstraintLayout root,
            ContentBinding header,
            RecyclerView list
    ) {
        this.root = root;
        this.header = header;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
