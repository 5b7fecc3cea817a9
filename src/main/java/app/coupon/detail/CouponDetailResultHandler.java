package app.coupon.detail;

import android.view.View;

import com.dalvobex.multiflex.data.model.SalePoint;
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import ui.base.BaseScreenFragment;
import androidx.viewbinding.ViewBinding;
import app.binding.ProductDetailBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.coroutines.RefreshEvent;
import app.coroutines.ProfileViewModel;
import resource.Resource.Failure;
import resource.Resource.Idle;
import resource.Resource.Success;
import kotlin.jvm.internal.Intrinsics;
import app.callback.ResourceCallback;

/**
 * Handles resource results for the coupon detail screen: kind 0 for marking the coupon, any
 * other kind for the sale point lookup.
 */
public final class CouponDetailResultHandler extends ResourceCallback {

    // --------------------------------------------------------------------------------------------
    // fields
    public final int kind;
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponDetailResultHandler(CouponDetailFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final void onSuccess(Success resource) {
        switch (kind) {
            case 0: {
                // coupon marked: notify the profile and flip the local state
                Intrinsics.checkNotNullParameter(resource, "resource");
                CouponDetailFragment owner = this.fragment;
                ProfileViewModel profileViewModel = owner.getProfileViewModel();
                RefreshEvent event = RefreshEvent.INSTANCE;
                MutableStateFlow events = profileViewModel.events;
                events.getClass();
                // Posts a profile refresh event before the local used flag flips.
                events.setValue(event);
                // The flag flips only on success; a failed mark leaves it unchanged and shows
                // the failure instead.
                owner.getViewModel().isUsed = !owner.getViewModel().isUsed;
                owner.getViewModel().hasMarked = true;
                owner.renderUsedState();
                // A used coupon shows the sale point that the backend now gives; one that is not
                // used keeps none, also for a view made again.
                if (owner.getViewModel().isUsed) {
                    owner.loadUsedSalePoint();
                } else {
                    owner.getViewModel().salePointsFlow.setValue(Idle.INSTANCE);
                }
                return;
            }
            default: {
                // show the first sale point's name, hiding the container when it is empty
                Intrinsics.checkNotNullParameter(resource, "resource");
                // A null sale point or a null name leaves the view untouched.
                SalePoint salePoint = (SalePoint) resource.data;
                if (salePoint != null) {
                    String name = salePoint.getName();
                    if (name != null) {
                        BaseScreenFragment screen = this.fragment;
                        ViewBinding binding = screen.binding;
                        Intrinsics.checkNotNull(binding);
                        View view = ((ProductDetailBinding) binding).rowC;
                        Intrinsics.checkNotNullExpressionValue(view, "propertyViewSalePointsContainer");
                        // An empty name hides the container while its caption is still set.
                        view.setVisibility(name.length() > 0 ? View.VISIBLE : View.GONE);
                        ViewBinding currentBinding = screen.binding;
                        Intrinsics.checkNotNull(currentBinding);
                        ((ProductDetailBinding) currentBinding).propertyE.setCaption(name);
                    }
                }
                return;
            }
        }
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void onFailure(Failure failure) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(failure, "failure");
                BaseScreenFragment.showFailureAlert(fragment, failure);
                return;
            default:
                // Other kinds fall back to the base failure handling.
                super.onFailure(failure);
                return;
        }
    }
}
