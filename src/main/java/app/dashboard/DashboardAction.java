package app.dashboard;

import androidx.viewbinding.ViewBinding;

import app.binding.RecyclerBinding;
import app.callback.ResourceCallback;
import app.coupon.salepoints.SalePointAdapter;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

/**
 * What a dashboard screen does with its state; kind 2 is the sale points screen
 * (SalePointsFragment): the list of sale points, or a dialog that closes the screen when there are
 * none or they can't be loaded.
 */
public final class DashboardAction extends ResourceCallback {
    public final int kind;
    public final SalePointsFragment fragment;

    public DashboardAction(int kind, SalePointsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Resource.Success resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        List salePoints = (List) resource.data;
        if (salePoints == null || salePoints.isEmpty()) {
            fragment.showMessage(fragment.getString(R.string.sale_points_empty));
            return;
        }
        fragment.salePointsAdapter = new SalePointAdapter(salePoints);
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerBinding) binding).list.setAdapter(fragment.salePointsAdapter);
    }

    @Override
    public void onFailure(Resource.Failure failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        // The backend's description when there is one, else the failure's own text.
        String message = failure.message != null ? failure.message : fragment.getString(failure.messageRes);
        fragment.showMessage(message);
    }
}
