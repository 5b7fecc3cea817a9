package app.coroutines;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.callback.ResourceCallback;
import app.ui.ProductCouponsAdapter;

import binding.FragmentCouponsBinding;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

import ui.base.BaseScreenFragment;

/**
 * What a dashboard list does with its state; kind 1 is the coupon list (CouponsFragment), whose
 * state is a Pair of "a saved filter is applied" and the product groups.
 */
public final class FragmentAction extends ResourceCallback {
    public final int kind;
    public final BaseScreenFragment fragment;

    public FragmentAction(int kind, BaseScreenFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The groups replace the adapter's rows, all collapsed again. An empty list shows the empty
     * view instead, whose text tells a filter that matches nothing from having no coupons.
     */
    @Override
    public void onSuccess(Resource.Success resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        CouponsFragment couponsFragment = (CouponsFragment) this.fragment;
        Pair state = (Pair) resource.data;
        boolean filtered = (Boolean) state.getFirst();
        List productCoupons = (List) state.getSecond();
        ProductCouponsAdapter adapter = couponsFragment.couponAdapter;
        if (adapter != null) {
            adapter.selectedProductIds.clear();
            adapter.coupons.clear();
            if (productCoupons != null) {
                adapter.coupons.addAll(productCoupons);
            }
            adapter.notifyDataSetChanged();
        }
        boolean empty = productCoupons == null || productCoupons.isEmpty();
        ViewBinding binding = couponsFragment.binding;
        Intrinsics.checkNotNull(binding);
        FragmentCouponsBinding couponsBinding = (FragmentCouponsBinding) binding;
        couponsBinding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        couponsBinding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            couponsBinding.emptyView.setCaption(couponsFragment.getString(filtered ? R.string.coupons_filtered_empty_title : R.string.coupons_empty_title));
            couponsBinding.emptyView.setMessage(couponsFragment.getString(filtered ? R.string.coupons_filtered_empty_message : R.string.coupons_empty_message));
        }
    }

    @Override
    public void onFailure(Resource.Failure failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        BaseScreenFragment.showFailureAlert(this.fragment, failure);
    }
}
