package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.common.view.ProductCouponHolderItemView;

/**
 * Binding holding a coupon holder item view and a RecyclerView list under a linear layout root.
 */
public final class CouponHolderBinding implements ViewBinding {
    /**
     * Unlike most bindings here, the root is a LinearLayoutCompat, so casting getRoot() to
     * ConstraintLayout fails for this binding.
     */
    public final LinearLayoutCompat root;
    public final ProductCouponHolderItemView couponHolder;
    public final RecyclerView list;

    public CouponHolderBinding(
            LinearLayoutCompat root,
            ProductCouponHolderItemView couponHolder,
            RecyclerView list
    ) {
        this.root = root;
        this.couponHolder = couponHolder;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
