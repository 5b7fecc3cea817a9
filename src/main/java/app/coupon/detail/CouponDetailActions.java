package app.coupon.detail;


import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;


import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import helpers.UiHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class for three coupon detail actions, chosen by kind: 0 marks the coupon used or not used, 1
 * opens the terms of use, and any other value opens the sale points.
 */
public final class CouponDetailActions implements Function0 {

    // --------------------------------------------------------------------------------------------
    // fields
    public final int kind;
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponDetailActions(CouponDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    // MAIN
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // mark the coupon used, or not used when it is
                CouponDetailFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                CouponDetailViewModel viewModel = owner.getViewModel();
                int couponId = owner.getArgs().coupon.getId();
                int userId = owner.getProfileViewModel().user.getId();
                // Asks for the opposite of the current state; the local flag is not flipped here
                // but only once the request reports success.
                boolean used = !owner.getViewModel().isUsed;
                // Dispatched, not started in place: a reply that comes before the call suspends
                // would else set the result and Loading(false) before the screen collects the
                // result, and the mark would not show.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new MarkCouponCoroutine(viewModel, userId, couponId, used, null));
                return Unit.INSTANCE;
            }
            case 1: {
                // open the product's terms of use, or show a message when there are none
                CouponDetailFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Product product = owner.getArgs().coupon.getProduct();
                String termsOfUseUrl;
                if (product != null) {
                    termsOfUseUrl = product.getTermsOfUseUrl();
                } else {
                    termsOfUseUrl = null;
                }
                // A null URL and an empty URL both fall through to the toast branch.
                if (termsOfUseUrl != null && termsOfUseUrl.length() != 0) {
                    NavController navigation = NavHostFragment.findNavController(owner);
                    // The URL is read from the arguments a second time; checkNotNull holds because
                    // the test above saw a non-empty value on the same coupon.
                    Product currentProduct = owner.getArgs().coupon.getProduct();
                    String url;
                    if (currentProduct != null) {
                        url = currentProduct.getTermsOfUseUrl();
                    } else {
                        url = null;
                    }
                    Intrinsics.checkNotNull(url);
                    String title = owner.getString(R.string.terms_of_use_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    navigation.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("url", url);
                    bundle.putString("approveButtonTitle", null);
                    // The terms page is opened with JavaScript allowed and no approve button
                    // title.
                    bundle.putBoolean("allowJavascript", true);
                    navigation.navigate(R.id.action_couponDetailFragment_to_webViewFragment, bundle, null);
                } else {
                    String message = owner.getString(R.string.terms_of_use_missing);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    UiHelpers.showToast(owner, message);
                }
                return Unit.INSTANCE;
            }
            default: {
                // navigate to the sale points of the coupon's product
                CouponDetailFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                NavController navigation = NavHostFragment.findNavController(owner);
                int productId = owner.getArgs().coupon.getProductId();
                // The coupon's gift is read without a null check, and checkParameter throws on a
                // null order code before any navigation.
                String orderCode = owner.getArgs().coupon.getGift().getOrderCode();
                Intrinsics.checkNotNullParameter(orderCode, "orderCode");
                navigation.navigate(new ToSalePointsAction(productId, orderCode));
                return Unit.INSTANCE;
            }
        }
    }
}
