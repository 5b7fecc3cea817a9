package app.coupon.detail;

import android.content.Context;
import android.view.View;

import com.dalvobex.multiflex.common.view.PropertyView;
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import core.UnitValue;
import fragments.HostActivity;
import functions.Lambda0;
import helpers.UiHelpers;
import runtime.NullChecks;
import utils.CommonUtils;

/**
 * Copies a coupon code to the clipboard, then confirms it with a toast in the host activity.
 */
public final class CouponCodeCopyAction implements Lambda0 {

    // --------------------------------------------------------------------------------------------
    // fields
    public final PropertyView view;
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
    public final Object call() {
        View view = this.view;
        String code = this.code;
        CouponDetailFragment owner = this.fragment;
        NullChecks.checkParameter("this$0", owner);
        Context context = view.getContext();
        // The view's context is needed both for the clipboard call and for looking up the toast
        // text.
        NullChecks.checkNotNull(context);
        int resId = 2131951756;
        String copied = view.getContext().getString(resId);
        NullChecks.checkExpression("getString(...)", copied);
        CommonUtils.copyToClipboard(context, copied, code);
        // The copy has already happened by the time the activity is looked up for the toast.
        HostActivity activity = owner.requireActivity();
        resId = 2131951755;
        String copiedToast = context.getString(resId);
        NullChecks.checkExpression("getString(...)", copiedToast);
        UiHelpers.showToastInActivity(activity, copiedToast);
        return UnitValue.INSTANCE;
    }
}
