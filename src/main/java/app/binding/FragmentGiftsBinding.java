/*
 * Inflates or binds the gifts screen layout, whose root is a SwipeRefreshLayout, and exposes eight
 * descendants: two RecyclerViews with their empty texts, a section layout with its header, and two
 * buttons. inflate always goes through bind, which checks the children one after another and
 * throws a NullPointerException naming the first id not found. A layout change that drops or
 * renames one of these ids therefore fails when the binding is created, not when the view is first
 * used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of R.layout.fragment_gifts, the gifts tab: the gift list with its empty text, the
 * converted gifts section (header, list, empty text) and the two buttons, all inside the pull to
 * refresh layout.
 */
public final class FragmentGiftsBinding implements ViewBinding {
    /**
     * root and swipeRefreshLayout refer to the same view, and the constructor assigns both from
     * one argument.
     */
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView giftsRecyclerView;
    public final AppCompatTextView giftsEmptyView;
    public final LinearLayout convertedGiftsSection;
    public final AppCompatTextView convertedGiftsHeader;
    public final RecyclerView convertedGiftsRecyclerView;
    public final AppCompatTextView convertedGiftsEmptyView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    /**
     * The arguments after root follow the field order, which is also the order bind looks them up
     * in.
     */
    public FragmentGiftsBinding(
            SwipeRefreshLayout root,
            RecyclerView giftsRecyclerView,
            AppCompatTextView giftsEmptyView,
            LinearLayout convertedGiftsSection,
            AppCompatTextView convertedGiftsHeader,
            RecyclerView convertedGiftsRecyclerView,
            AppCompatTextView convertedGiftsEmptyView,
            MaterialButton primaryButton,
            MaterialButton secondaryButton
    ) {
        this.root = root;
        this.swipeRefreshLayout = root;
        this.giftsRecyclerView = giftsRecyclerView;
        this.giftsEmptyView = giftsEmptyView;
        this.convertedGiftsSection = convertedGiftsSection;
        this.convertedGiftsHeader = convertedGiftsHeader;
        this.convertedGiftsRecyclerView = convertedGiftsRecyclerView;
        this.convertedGiftsEmptyView = convertedGiftsEmptyView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflating against parent with attach set to false lets the root take parent's layout params,
     * and the addView afterwards is what actually attaches it. parent may be null only when
     * attachToParent is false.
     */
    public static FragmentGiftsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gifts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the inflated root, not parent, because this layout has a root of its own.
        return bind(root);
    }

    /**
     * bind also works on a root view inflated elsewhere, as long as it is a SwipeRefreshLayout
     * that holds all eight ids.
     */
    public static FragmentGiftsBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        // If both buttons were absent, only primaryButton would be reported, since the block is
        // left at the first null.
        missingId: {
            id = R.id.giftsRecyclerView;
            RecyclerView giftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (giftsRecyclerView == null) {
                break missingId;
            }
            id = R.id.giftsEmptyView;
            AppCompatTextView giftsEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (giftsEmptyView == null) {
                break missingId;
            }
            id = R.id.convertedGiftsSection;
            LinearLayout convertedGiftsSection = ViewBindings.findChildViewById(rootView, id);
            if (convertedGiftsSection == null) {
                break missingId;
            }
            id = R.id.convertedGiftsHeader;
            AppCompatTextView convertedGiftsHeader = ViewBindings.findChildViewById(rootView, id);
            if (convertedGiftsHeader == null) {
                break missingId;
            }
            id = R.id.convertedGiftsRecyclerView;
            RecyclerView convertedGiftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (convertedGiftsRecyclerView == null) {
                break missingId;
            }
            id = R.id.convertedGiftsEmptyView;
            AppCompatTextView convertedGiftsEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (convertedGiftsEmptyView == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // The cast throws a ClassCastException if the root is not a SwipeRefreshLayout, and
            // this happens only after every child was found.
            return new FragmentGiftsBinding((SwipeRefreshLayout) rootView, giftsRecyclerView, giftsEmptyView,
                    convertedGiftsSection, convertedGiftsHeader, convertedGiftsRecyclerView, convertedGiftsEmptyView,
                    primaryButton, secondaryButton);
        }
        // getResourceName turns the int id back into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
