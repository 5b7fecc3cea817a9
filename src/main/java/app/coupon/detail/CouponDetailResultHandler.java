package app.coupon.detail;

import android.view.View;

import com.dalvobex.multiflex.data.model.SalePoint;
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import ui.base.BaseScreenFragment;
import binding.LayoutBinding;
import databinding.CouponDetailBinding;
import flow.StateHolder;
import profile.ProfileRefresh;
import app.coroutines.ProfileViewModel;
import resource.Failure;
import resource.Success;
import runtime.NullChecks;
import support.ResourceObserver;

/**
 * Handles resource results for the coupon detail screen: kind 0 for the favourite toggle, any
 * other kind for the sale point lookup.
 */
public final class CouponDetailResultHandler extends ResourceObserver {

    // --------------------------------------------------------------------------------------------
    // fields
    public final int kind;
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponDetailResultHandler(CouponDetailFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final void onSuccess(Success resource) {
        switch (kind) {
            case 0: {
                // favourite toggled: notify the profile and flip the local state
                NullChecks.checkParameter("resource", resource);
                CouponDetailFragment owner = this.fragment;
                ProfileViewModel profileViewModel = owner.getProfileViewModel();
                ProfileRefresh event = ProfileRefresh.INSTANCE;
                StateHolder events = profileViewModel.events;
                events.getClass();
                // Posts a profile refresh event before the local favourite flag flips.
                events.updateState(null, event);
                // The flag flips only on success; a failed toggle leaves it unchanged and shows
                // the failure instead.
                owner.getViewModel().isFavorite = !owner.getViewModel().isFavorite;
                owner.getViewModel().hasLoaded = true;
                owner.renderFavorite();
                return;
            }
            default: {
                // show the first sale point's name, hiding the container when it is empty
                NullChecks.checkParameter("resource", resource);
                // A null sale point or a null name leaves the view untouched.
                SalePoint salePoint = (SalePoint) resource.data;
                if (salePoint != null) {
                    String name = salePoint.getName();
                    if (name != null) {
                        BaseScreenFragment screen = this.fragment;
                        LayoutBinding binding = screen.binding;
                        NullChecks.checkNotNull(binding);
                        View view = ((CouponDetailBinding) binding).propertyViewSalePointsContainer;
                        NullChecks.checkExpression("propertyViewSalePointsContainer", view);
                        // 0 is VISIBLE and 8 is GONE, so an empty name hides the container while
                        // its caption is still set.
                        view.setVisibility(name.length() > 0 ? 0 : 8);
                        LayoutBinding currentBinding = screen.binding;
                        NullChecks.checkNotNull(currentBinding);
                        ((CouponDetailBinding) currentBinding).propertyViewSalePoints.setCaption(name);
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
                NullChecks.checkParameter("failure", failure);
                BaseScreenFragment.showFailure(fragment, failure);
                return;
            default:
                // Other kinds fall back to the base failure handling.
                super.onFailure(failure);
                return;
        }
    }
}
