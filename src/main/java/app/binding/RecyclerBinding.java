package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding holding a root constraint layout and a RecyclerView list.
 */
public final class RecyclerBinding implements P0.a_2 {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public RecyclerBinding(
            ConstraintLayout root,
            RecyclerView list
    ) {
        this.root = root;
        this.list = list;
    }

    /**
     * Returns root. list is reached only through its field.
     */
    @Override
    public View b() {
        return root;
    }
}
