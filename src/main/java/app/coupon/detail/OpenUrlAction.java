package app.coupon.detail;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import core.UnitValue;
import fragments.HostFragment;
import functions.Lambda0;
import runtime.NullChecks;

/**
 * Opens a URL from the coupon detail screen in whichever app handles ACTION_VIEW.
 */
public final class OpenUrlAction implements Lambda0 {

    // --------------------------------------------------------------------------------------------
    // fields
    public final CouponDetailFragment fragment;
    public final String url;

    // --------------------------------------------------------------------------------------------
    // constructors
    public OpenUrlAction(CouponDetailFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public final Object call() {
        HostFragment owner = this.fragment;
        NullChecks.checkParameter("this$0", owner);
        String url = this.url;
        NullChecks.checkParameter("$it", url);
        // guessUrl completes partial input, so a bare host without a scheme gains an http scheme
        // before Uri.parse sees it.
        String guessedUrl = URLUtil.guessUrl(url);
        owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(guessedUrl)));
        return UnitValue.INSTANCE;
    }
}
