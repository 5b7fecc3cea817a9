/*
 * Adapts several unrelated callbacks to one Function1 type: each instance stores an index, a
 * target and an optional value, and invoke casts them to the types that index expects. Cases 0 to
 * 2 forward the stored item to the stored listener and only null-check the argument, so the
 * listener gets the item captured at construction rather than what the caller passed. Case 3
 * cancels a Runnable on a Handler and case 4 reports a Throwable to an emoji metadata loader. Any
 * other index opens the store page from the splash screen.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.emoji2.text.EmojiCompat;

import app.dialog.ConfirmDialogFragment;
import gifts.actions.GiftsFragmentClickHandler;

import com.dalvobex.multiflex.data.model.AppSettings;
import com.dalvobex.multiflex.data.model.ConvertedGiftsAdapterUiModel;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.ProductCoupons;
import com.dalvobex.multiflex.ui.splash.SplashActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Holds several single-argument callbacks; index selects which one runs.
public final class CallbackAction implements Function1 {

    /**
     * Selects the branch in invoke; 0 to 4 have their own cases, and every other value falls to
     * the store-link branch, including the 5 set by the SplashActivity constructor.
     */
    public final int index;
    /**
     * The receiver's expected type depends on index, and a wrong type only fails with
     * ClassCastException when invoke runs.
     */
    public final Object target;
    /**
     * The item forwarded in cases 0 to 2, the Runnable in case 3, or the nullable StoreUrl in the
     * default branch; case 4 does not read it.
     */
    public final Object value;

    /**
     * Builds the store-link callback with index 5; value takes the third argument.
     */
    public CallbackAction(SplashActivity splashActivity, AppSettings.StoreUrl url, AppSettings.StoreUrl storeUrl) {
        this.index = 5;
        this.target = splashActivity;
        this.value = storeUrl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                ProductCoupons productCoupons = (ProductCoupons) obj;
                Function1 itemClickListener = (Function1) this.target;
                // Each check throws if the captured reference is null, before any listener runs.
                Intrinsics.checkNotNullParameter(itemClickListener, "$productCouponClicked");
                ProductCoupons productCoupons2 = (ProductCoupons) this.value;
                Intrinsics.checkNotNullParameter(productCoupons2, "$productCoupons");
                Intrinsics.checkNotNullParameter(productCoupons, "it");
                // Passes the ProductCoupons from value, not obj, so the listener sees the group
                // this callback was built for.
                itemClickListener.invoke(productCoupons2);
                return Unit.INSTANCE;
            case 1:
                Gift gift = (Gift) obj;
                GiftsFragmentClickHandler giftsFragmentClickHandler = (GiftsFragmentClickHandler) this.target;
                Intrinsics.checkNotNullParameter(giftsFragmentClickHandler, "$giftClicked");
                Gift gift2 = (Gift) this.value;
                Intrinsics.checkNotNullParameter(gift, "it");
                // As in case 0, the captured Gift reaches the handler, not the argument.
                giftsFragmentClickHandler.invoke(gift2);
                return Unit.INSTANCE;
            case 2:
                Gift gift3 = (Gift) obj;
                EventHandler eventHandler = (EventHandler) this.target;
                Intrinsics.checkNotNullParameter(eventHandler, "$convertedGiftClicked");
                ConvertedGiftsAdapterUiModel.Item item = (ConvertedGiftsAdapterUiModel.Item) this.value;
                Intrinsics.checkNotNullParameter(gift3, "it");
                // Hands on the whole converted-gift item, so the handler can read more than the
                // Gift in obj.
                eventHandler.invoke(item);
                return Unit.INSTANCE;
            // obj is ignored; removeCallbacks drops every pending post of the stored Runnable on
            // that Handler.
            case 3:
                ((Handler) this.target).removeCallbacks((Runnable) this.value);
                return Unit.INSTANCE;
            case 4:
                // The argument must be a Throwable; it goes straight to the loader callback's
                // onFailed.
                Throwable th = (Throwable) obj;
                ((EmojiCompat.MetadataRepoLoaderCallback) this.target).onFailed(th);
                return Unit.INSTANCE;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter((ConfirmDialogFragment) obj, "it");
                AppSettings.StoreUrl storeUrl = (AppSettings.StoreUrl) this.value;
                String appUrl = storeUrl != null ? storeUrl.getAppUrl() : null;
                String webUrl = storeUrl != null ? storeUrl.getWebUrl() : null;
                if (appUrl == null) {
                    appUrl = "market://details?id=".concat(splashActivity.getPackageName());
                }
                if (webUrl == null) {
                    webUrl = "https://play.google.com/store/apps/details?id=".concat(splashActivity.getPackageName());
                }
                // Falls back to the web page when no store app can open the link.
                try {
                    splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
                    break;
                } catch (ActivityNotFoundException e) {
                    // Unlike the first attempt, an ActivityNotFoundException raised here reaches
                    // the caller of invoke.
                    splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the target first, then the index, then the value.
     */
    public CallbackAction(Object target, int index, Object value) {
        this.index = index;
        this.target = target;
        this.value = value;
    }
}
