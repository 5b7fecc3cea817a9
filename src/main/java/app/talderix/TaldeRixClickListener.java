/*
 * One click listener class serves three controls on the account form, picked by the type given at
 * construction. Type 0 opens the product's terms of use in the web view destination. Type 1 flips
 * the physical coupon checkbox. Any other value expands or collapses the sub-product list panel.
 * Each case reads the fragment's binding at click time and casts it to AccountFormBinding, so
 * clicks must arrive while the view exists, or the checkNotNull calls fail.
 */
package app.talderix;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import app.binding.AccountFormBinding;
import ui.base.BaseScreenFragment;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

public final class TaldeRixClickListener implements View.OnClickListener {
    public final int type;
    public final TaldeRixFragment fragment;

    public TaldeRixClickListener(TaldeRixFragment taldeRixFragment, int type) {
        this.type = type;
        this.fragment = taldeRixFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TaldeRixFragment taldeRixFragment = this.fragment;
                Intrinsics.checkNotNullParameter(taldeRixFragment, "this$0");
                // askApproval becomes 1 only when the screen is not a balance conversion and the
                // terms checkbox is unchecked. For example, isBalance false with the box unchecked
                // shows the approve button, while isBalance true never shows it.
                int askApproval = 0;
                if (!taldeRixFragment.isBalance) {
                    ViewBinding binding = taldeRixFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    if (!((AccountFormBinding) binding).termsCheckbox.isChecked()) {
                        askApproval = 1;
                    }
                }
                NavController navController = NavHostFragment.findNavController(taldeRixFragment);
                // The expense must carry a product with a terms URL; if either is null, the
                // checkNotNull calls fail before any navigation.
                Product product = taldeRixFragment.getExpense().productItem.getProduct();
                Intrinsics.checkNotNull(product);
                String url = product.getTermsOfUseUrl();
                Intrinsics.checkNotNull(url);
                String title = taldeRixFragment.getString(R.string.terms_of_use_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // When no approval is needed, a null approve title is still put into the bundle;
                // that null is how the web view gets no approve button.
                String approveButtonTitle = askApproval != 0 ? taldeRixFragment.getString(R.string.terms_of_use_approve) : null;
                navController.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", url);
                bundle.putString("approveButtonTitle", approveButtonTitle);
                // JavaScript is always enabled for the terms page, whatever the approval state.
                bundle.putBoolean("allowJavascript", true);
                navController.navigate(R.id.action_expense_convert_fragment_to_webViewFragment, bundle, null);
                return;
            case 1:
                BaseScreenFragment baseScreenFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseScreenFragment, "this$0");
                ViewBinding binding2 = baseScreenFragment.binding;
                Intrinsics.checkNotNull(binding2);
                AccountFormBinding accountFormBinding = (AccountFormBinding) binding2;
                ViewBinding binding3 = baseScreenFragment.binding;
                Intrinsics.checkNotNull(binding3);
                // The new state is the opposite of the current one, so each click toggles the box,
                // just as tapping the box itself would.
                boolean isChecked = !((AccountFormBinding) binding3).physicalCouponCheckbox.isChecked();
                accountFormBinding.physicalCouponCheckbox.setChecked(isChecked);
                return;
            default:
                BaseScreenFragment baseScreenFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseScreenFragment2, "this$0");
                // The panel's visibility is the toggle's only state. It is read fresh on every
                // click, and the arrow rotation is set from it, so the two stay in step.
                ViewBinding binding4 = baseScreenFragment2.binding;
                Intrinsics.checkNotNull(binding4);
                // A shown panel collapses and the arrow turns to 180 degrees. A hidden panel
                // expands and the arrow returns to 0.
                if (((AccountFormBinding) binding4).list.getVisibility() == View.VISIBLE) {
                    ViewBinding binding5 = baseScreenFragment2.binding;
                    Intrinsics.checkNotNull(binding5);
                    View view2 = ((AccountFormBinding) binding5).list;
                    Intrinsics.checkNotNullExpressionValue(view2, "layoutSubProductInfo");
                    view2.startAnimation(AnimationUtils.loadAnimation(view2.getContext(), R.anim.panel_collapse));
                    view2.setVisibility(View.GONE);
                    ViewBinding binding6 = baseScreenFragment2.binding;
                    Intrinsics.checkNotNull(binding6);
                    ((AccountFormBinding) binding6).listArrow.setRotation(180.0f);
                } else {
                    ViewBinding binding7 = baseScreenFragment2.binding;
                    Intrinsics.checkNotNull(binding7);
                    View view3 = ((AccountFormBinding) binding7).list;
                    Intrinsics.checkNotNullExpressionValue(view3, "layoutSubProductInfo");
                    // Each direction plays its own animation resource before the visibility
                    // changes.
                    view3.startAnimation(AnimationUtils.loadAnimation(view3.getContext(), R.anim.panel_expand));
                    view3.setVisibility(View.VISIBLE);
                    ViewBinding binding8 = baseScreenFragment2.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((AccountFormBinding) binding8).listArrow.setRotation(0.0f);
                }
                return;
        }
    }
}
