package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.EmptyView;

/**
 * Binding of R.layout.fragment_coupons, the coupon list screen: the list of product groups inside
 * a pull-to-refresh layout, which is also the root, and the view shown instead of an empty list.
 */
public final class FragmentCouponsBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final EmptyView emptyView;

    public FragmentCouponsBinding(SwipeRefreshLayout root, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, EmptyView emptyView) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static FragmentCouponsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCouponsBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyView;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
            return new FragmentCouponsBinding(swipeRefreshLayout, swipeRefreshLayout, recyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
