package app.binding;

import D3.G_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding holding a nested host binding and a RecyclerView list.
 */
public final class DirectoryListBinding implements P0.a_2 {
    public final ConstraintLayout root;
    public final G_2 pagerHost;
    public final RecyclerView list;

    public DirectoryListBinding(
            ConstraintLayout root,
            G_2 pagerHost,
            RecyclerView list
    ) {
        this.root = root;
        this.pagerHost = pagerHost;
        this.list = list;
    }

    /**
     * Returns root only. pagerHost is stored as given and plays no part in choosing the root.
     */
    @Override
    public View b() {
        return root;
    }
}
