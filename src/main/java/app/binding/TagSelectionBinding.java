/*
 * Holds a ConstraintLayout root, a RecyclerView and a TagSelectionView. The constructor takes list
 * before tagSelection even though the fields declare tagSelection first. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.common.view.TagSelectionView;

/**
 * Binding holding a RecyclerView list and a TagSelectionView.
 */
public final class TagSelectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TagSelectionView tagSelection;
    public final RecyclerView list;

    public TagSelectionBinding(
            ConstraintLayout root,
            RecyclerView list,
            TagSelectionView tagSelection
    ) {
        this.root = root;
        this.list = list;
        this.tagSelection = tagSelection;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
