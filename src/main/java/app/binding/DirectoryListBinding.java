/*
 * Joins a ConstraintLayout root, a nested HeaderIncludeBinding stored as pagerHost, and a
 * RecyclerView. The constructor stores them as given, and getRoot returns the outer root rather
 * than the nested binding's root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding holding a nested host binding and a RecyclerView list.
 */
public final class DirectoryListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HeaderIncludeBinding pagerHost;
    public final RecyclerView list;

    public DirectoryListBinding(
            ConstraintLayout root,
            HeaderIncludeBinding pagerHost,
            RecyclerView list
    ) {
        this.root = root;
        this.pagerHost = pagerHost;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
