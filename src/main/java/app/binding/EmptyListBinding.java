package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.common.view.EmptyListView;

/**
 * Binding holding a nested host binding, a RecyclerView list and an EmptyListView.
 */
public final class EmptyListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HeaderIncludeBinding host;
    public final EmptyListView emptyList;
    public final RecyclerView list;

    /**
     * Takes list before emptyList, though the fields declare emptyList first. Pass arguments in
     * parameter order; getRoot() returns root.
     */
    public EmptyListBinding(
            ConstraintLayout root,
            HeaderIncludeBinding host,
            RecyclerView list,
            EmptyListView emptyList
    ) {
        this.root = root;
        this.host = host;
        this.list = list;
        this.emptyList = emptyList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
