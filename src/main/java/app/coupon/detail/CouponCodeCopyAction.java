/*
 * Copies a coupon code to the clipboard and confirms it with a toast. The constructor captures the
 * property view, the code and the owning fragment. invoke reads a clipboard label from the view's
 * context, passes the label and the code to CommonUtils.copyToClipboard, then shows the
 * confirmation string in the fragment's activity. It returns Unit, so it fits wherever a Kotlin
 * function with no arguments is expected.
 */
package app.coupon.detail;

import android.content.Context;
import android.view.View;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.common.view.PropertyView;
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import androidx.fragment.app.FragmentActivity;

import app.helpers.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import helpers.UiHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class CouponCodeCopyAction implements Function0 {

    // --------------------------------------------------------------------------------------------
    // fields
    public final PropertyView view;
    /**
     * The text placed on the clipboard; the label is a separate resource string.
     */
    public final String code;
    public final CouponDetailFragment fragment;

    // --------------------------------------------------------------------------------------------
    // constructors
    public CouponCodeCopyAction(PropertyView view, String code, CouponDetailFragment fragment) {
        this.view = view;
        this.code = code;
        this.fragment = fragment;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final Object invoke() {
        View view = this.view;
        String code = this.code;
        CouponDetailFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Context context = view.getContext();
        // A view with no context throws here, before anything is copied.
        Intrinsics.checkNotNull(context);
        int resId = R.string.coupon_pin_clipboard_label;
        String copied = view.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(copied, "getString(...)");
        CommonUtils.copyToClipboard(context, copied, code);
        // requireActivity throws IllegalStateException if the fragment is no longer attached, and
        // by then the clipboard has already been written.
        FragmentActivity activity = owner.requireActivity();
        resId = R.string.coupon_pin_copied;
        // The toast text comes from the view's context, while the activity that shows it comes
        // from the fragment.
        String copiedToast = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(copiedToast, "getString(...)");
        UiHelpers.showToastInActivity(activity, copiedToast);
        return Unit.INSTANCE;
    }
}
