package app.binding;

import D3.G_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvobex.multiflex.common.view.EmptyListView;

/**
 * Binding holding a nested host binding, a RecyclerView list and an EmptyListView.
 */
public final class EmptyListBinding implements P0.a_2 {
    public final ConstraintLayout root;
    public final G_2 host;
    public final EmptyListView emptyList;
    public final RecyclerView list;

    /**
     * Takes list before emptyList, though the fields declare emptyList first. Pass arguments in
     * parameter order; b() returns root.
     */
    public EmptyListBinding(
            ConstraintLayout root,
            G_2 host,
            RecyclerView list,
            EmptyListView emptyList
    ) {
        this.root = root;
        this.host = host;
        this.list = list;
        this.emptyList = emptyList;
    }

    @Override
    public View b() {
        return root;
    }
}
