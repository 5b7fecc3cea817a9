package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding holding a nested header binding and a RecyclerView list.
 */
public final class ListPanelBinding implements P0.a_2 {
    public final ConstraintLayout root;
    public final c3.l_2 header;
    public final RecyclerView list;

    public ListPanelBinding(
            ConstraintLayout root,
            c3.l_2 header,
            RecyclerView list
    ) {
        this.root = root;
        this.header = header;
        this.list = list;
    }

    /**
     * Returns root. header is a nested binding reached through its field, as is list.
     */
    @Override
    public View b() {
        return root;
    }
}
