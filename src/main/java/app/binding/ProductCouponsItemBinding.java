/*
 * Holds typed references to one product row of the coupon list, rooted in a LinearLayout. inflate
 * creates the row detached and optionally adds it to a parent; bind finds three children by id and
 * builds the binding, throwing with the resource name of the first one missing. root, holderLayout
 * and rootLayout all end up as the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.ProductCouponHolderItemView;

/**
 * Binding of R.layout.item_product_coupons, one product row of the coupon list: the group header,
 * the container that the expanded coupons go into and the selection marker. holderLayout and
 * rootLayout are both the root.
 */
public final class ProductCouponsItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout holderLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout couponsContainer;
    public final ProductCouponHolderItemView holderView;
    public final View selectedIndicator;

    /**
     * The first argument becomes both root and holderLayout, and bind passes rootView for both
     * layout arguments.
     */
    public ProductCouponsItemBinding(
            LinearLayout holderLayout,
            LinearLayout rootLayout,
            LinearLayout couponsContainer,
            ProductCouponHolderItemView holderView,
            View selectedIndicator
    ) {
        this.root = holderLayout;
        this.holderLayout = holderLayout;
        this.rootLayout = rootLayout;
        this.couponsContainer = couponsContainer;
        this.holderView = holderView;
        this.selectedIndicator = selectedIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ProductCouponsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductCouponsItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // parent, if any, only lends layout params here; the row is attached below when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductCouponsItemBinding bind(View rootView) {
        // Each required child is looked up in turn; id keeps the one that was not found.
        int id;
        missingId: {
            id = R.id.holder_layout;
            // The container is the child whose id is holder_layout, and it must be a LinearLayout.
            LinearLayout couponsContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponsContainer == null) {
                break missingId;
            }
            id = R.id.holderView;
            ProductCouponHolderItemView holderView = ViewBindings.findChildViewById(rootView, id);
            if (holderView == null) {
                break missingId;
            }
            id = R.id.selectedIndicator;
            View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (selectedIndicator == null) {
                break missingId;
            }
            // Both casts require the row's root to be a LinearLayout; otherwise a
            // ClassCastException is raised.
            return new ProductCouponsItemBinding(
                    (LinearLayout) rootView,
                    (LinearLayout) rootView,
                    couponsContainer,
                    holderView,
                    selectedIndicator
            );
        }
        // id holds the last id tried, for example R.id.selectedIndicator when only the marker is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
