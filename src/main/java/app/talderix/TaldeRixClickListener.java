package app.talderix;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.binding.AccountFormBinding;
import ui.base.BaseScreenFragment;

import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

/**
 * Clicks on the convert form, chosen by type. 0 opens the terms of use page. 1 toggles the option
 * checkbox. Any other value expands or collapses the sub-product info.
 */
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
                z5.i_2.e("this$0", taldeRixFragment);
                // Nonzero only for a non-balance conversion whose terms box is still unticked. In
                // that case the page gets an approve button title; otherwise the title is null.
                int isEnlargedShown = 0;
                if (!taldeRixFragment.isBalance) {
                    P0.a_2 binding = taldeRixFragment.binding;
                    z5.i_2.b(binding);
                    if (!((AccountFormBinding) binding).termsCheckbox.isChecked()) {
                        isEnlargedShown = 1;
                    }
                }
                v0.u_2 navController = O2.b_2.m(taldeRixFragment);
                Product termsOfUseUrl = taldeRixFragment.getExpense().productItem.getProduct();
                z5.i_2.b(termsOfUseUrl);
                String url = termsOfUseUrl.getTermsOfUseUrl();
                z5.i_2.b(url);
                String title = taldeRixFragment.v(2131952002);
                z5.i_2.d("getString(...)", title);
                String string = isEnlargedShown != 0 ? taldeRixFragment.v(2131952001) : null;
                navController.getClass();
                // Argument keys must match the names the terms destination reads. JavaScript is
                // enabled for that page.
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", url);
                bundle.putString("approveButtonTitle", string);
                bundle.putBoolean("allowJavascript", true);
                navController.m(2131296326, bundle, null);
                return;
            case 1:
                BaseScreenFragment baseScreenFragment = this.fragment;
                z5.i_2.e("this$0", baseScreenFragment);
                P0.a_2 binding2 = baseScreenFragment.binding;
                z5.i_2.b(binding2);
                AccountFormBinding accountFormBinding = (AccountFormBinding) binding2;
                P0.a_2 binding3 = baseScreenFragment.binding;
                z5.i_2.b(binding3);
                // Reads the current state and sets the opposite.
                boolean isChecked = !((AccountFormBinding) binding3).optionCheckbox.isChecked();
                accountFormBinding.optionCheckbox.setChecked(isChecked);
                return;
            default:
                BaseScreenFragment baseScreenFragment2 = this.fragment;
                z5.i_2.e("this$0", baseScreenFragment2);
                P0.a_2 binding4 = baseScreenFragment2.binding;
                z5.i_2.b(binding4);
                // Visibility 0 is VISIBLE and 8 is GONE. A shown panel collapses and the arrow
                // turns to 180 degrees. A hidden panel expands and the arrow returns to 0.
                if (((AccountFormBinding) binding4).layoutSubProductInfo.getVisibility() == 0) {
                    P0.a_2 binding5 = baseScreenFragment2.binding;
                    z5.i_2.b(binding5);
                    View view2 = ((AccountFormBinding) binding5).layoutSubProductInfo;
                    z5.i_2.d("layoutSubProductInfo", view2);
                    view2.startAnimation(AnimationUtils.loadAnimation(view2.getContext(), 2130772025));
                    view2.setVisibility(8);
                    P0.a_2 binding6 = baseScreenFragment2.binding;
                    z5.i_2.b(binding6);
                    ((AccountFormBinding) binding6).expandArrow.setRotation(180.0f);
                } else {
                    P0.a_2 binding7 = baseScreenFragment2.binding;
                    z5.i_2.b(binding7);
                    View view3 = ((AccountFormBinding) binding7).layoutSubProductInfo;
                    z5.i_2.d("layoutSubProductInfo", view3);
                    view3.startAnimation(AnimationUtils.loadAnimation(view3.getContext(), 2130772030));
                    view3.setVisibility(0);
                    P0.a_2 binding8 = baseScreenFragment2.binding;
                    z5.i_2.b(binding8);
                    ((AccountFormBinding) binding8).expandArrow.setRotation(0.0f);
                }
                return;
        }
    }
}
