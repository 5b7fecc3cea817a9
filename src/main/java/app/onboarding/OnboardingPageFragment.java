/*
 * Shows one page of an onboarding pager. The page position taken from the arguments picks an
 * image, a title and a description from three parallel lists. The image height is set from the
 * screen density. createBinding inflates the layout and builds the binding, and fails with the
 * name of the first required view it cannot find.
 */
package app.onboarding;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import app.binding.OnboardingPageBinding;
import com.dalvobex.multiflex.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import ui.base.BaseScreenFragment;

public final class OnboardingPageFragment extends BaseScreenFragment<OnboardingPageBinding> {

    /**
     * All three lists are indexed by the same pager position, so they must stay the same length.
     * Five entries allow positions 0 to 4; any other position throws IndexOutOfBoundsException in
     * onViewCreated.
     */
    public final List imageResIds = CollectionsKt.listOf(new Integer[]{R.drawable.img_onboarding_c, R.drawable.img_onboarding_e, R.drawable.img_onboarding_d, R.drawable.img_onboarding_b, R.drawable.img_onboarding_a});

    public final List titleResIds = CollectionsKt.listOf(new Integer[]{R.string.onboarding_1_title, R.string.onboarding_2_title, R.string.onboarding_3_title, R.string.onboarding_4_title, R.string.onboarding_5_title});

    public final List descriptionResIds = CollectionsKt.listOf(new Integer[]{R.string.onboarding_1_description, R.string.onboarding_2_description, R.string.onboarding_3_description, R.string.onboarding_4_description, R.string.onboarding_5_description});

    @Override
    public final OnboardingPageBinding createBinding(ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.fragment_onboarding_page, container, false);
        // viewId always names the view currently being looked up, so after a failed lookup it
        // identifies the missing view in the exception message.
        int viewId = R.id.imageViewOnboarding;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageViewOnboarding);
        if (imageView != null) {
            viewId = R.id.tvOnboardingTitle;
            AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvOnboardingTitle);
            if (titleTextView != null) {
                viewId = R.id.tvOnboardingDescription;
                AppCompatTextView descriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvOnboardingDescription);
                if (descriptionTextView != null) {
                    return new OnboardingPageBinding((ConstraintLayout) view, imageView, titleTextView, descriptionTextView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Integer num;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseBundle baseBundle = getArguments();
        // Without arguments, num stays null and checkNotNull throws. With arguments but no such
        // key, Bundle.getInt returns 0, which shows the first page.
        if (baseBundle != null) {
            num = Integer.valueOf(baseBundle.getInt("key_arg_pager_position"));
        } else {
            num = null;
        }
        Intrinsics.checkNotNull(num);
        int pagerPosition = num.intValue();
        // For example, density 2.0 gives 2×45+60 = 150, and with densityDpi 320 the next line sets
        // 320×150/160 = 300 pixels. At density 3.0 and 480 dpi, the values are 195 and then 585
        // pixels.
        float height = (requireContext().getResources().getDisplayMetrics().density * 45) + 60;
        OnboardingPageBinding onboardingPageBinding = this.binding;
        Intrinsics.checkNotNull(onboardingPageBinding);
        // Integer division by DENSITY_DEFAULT (160) truncates any fraction of a pixel, after
        // height has already been cut to an int.
        onboardingPageBinding.imageView.getLayoutParams().height = (requireContext().getResources().getDisplayMetrics().densityDpi * ((int) height)) / DisplayMetrics.DENSITY_DEFAULT;
        OnboardingPageBinding onboardingPageBinding2 = this.binding;
        Intrinsics.checkNotNull(onboardingPageBinding2);
        onboardingPageBinding2.imageView.setImageResource(((Number) this.imageResIds.get(pagerPosition)).intValue());
        OnboardingPageBinding onboardingPageBinding3 = this.binding;
        Intrinsics.checkNotNull(onboardingPageBinding3);
        onboardingPageBinding3.titleView.setText(getString(((Number) this.titleResIds.get(pagerPosition)).intValue()));
        OnboardingPageBinding onboardingPageBinding4 = this.binding;
        Intrinsics.checkNotNull(onboardingPageBinding4);
        onboardingPageBinding4.descriptionView.setText(getString(((Number) this.descriptionResIds.get(pagerPosition)).intValue()));
    }
}
