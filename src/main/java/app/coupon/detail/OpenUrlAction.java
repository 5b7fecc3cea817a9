/*
 * Opens a link outside the app. When invoked it passes the stored string through URLUtil.guessUrl,
 * which adds a scheme when one is missing, and starts an ACTION_VIEW intent for the result from
 * the fragment.
 */
package app.coupon.detail;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlAction implements Function0 {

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
    public final Object invoke() {
        Fragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String url = this.url;
        Intrinsics.checkNotNullParameter(url, "$it");
        // A bare host such as example.com gains an http scheme here before parsing.
        String guessedUrl = URLUtil.guessUrl(url);
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // intent; nothing here catches it.
        owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(guessedUrl)));
        return Unit.INSTANCE;
    }
}
