package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.emoji.load.PendingRunnable;
import app.threading.HandlerHolder;
import app.ui2.ConfirmDialogFragment;
import callbacks.ErrorCallback;
import gifts.actions.GiftsFragmentClickHandler;
import text.ResultUtils;

import com.dalvobex.multiflex.data.model.AppSettings;
import com.dalvobex.multiflex.data.model.ConvertedGiftsAdapterUiModel;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.ProductCoupons;
import com.dalvobex.multiflex.ui.splash.SplashActivity;

import functions.Function1;
import lang.Unit;
import runtime.Intrinsics;

// Holds several single-argument callbacks; index selects which one runs.
public final class CallbackAction implements Function1 {

    /**
     * Index selects the branch: 0 product coupons, 1 gift, 2 converted gift, 3 removing a pending
     * runnable, 4 error, anything else opening the store link.
     */
    public final int index;
    public final Object target;
    public final Object value;

    /**
     * This constructor always uses index 5, the store-link branch, with storeUrl as the value.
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
                Intrinsics.checkNotNullParameter("$productCouponClicked", itemClickListener);
                ProductCoupons productCoupons2 = (ProductCoupons) this.value;
                Intrinsics.checkNotNullParameter("$productCoupons", productCoupons2);
                Intrinsics.checkNotNullParameter("it", productCoupons);
                // The invoke argument is only null-checked. The stored value is what reaches the
                // listener.
                itemClickListener.invoke(productCoupons2);
                return Unit.INSTANCE;
            case 1:
                Gift gift = (Gift) obj;
                GiftsFragmentClickHandler giftsFragmentClickHandler = (GiftsFragmentClickHandler) this.target;
                Intrinsics.checkNotNullParameter("$giftClicked", giftsFragmentClickHandler);
                Gift gift2 = (Gift) this.value;
                Intrinsics.checkNotNullParameter("it", gift);
                giftsFragmentClickHandler.invoke(gift2);
                return Unit.INSTANCE;
            case 2:
                Gift gift3 = (Gift) obj;
                EventHandler eventHandler = (EventHandler) this.target;
                Intrinsics.checkNotNullParameter("$convertedGiftClicked", eventHandler);
                ConvertedGiftsAdapterUiModel.Item item = (ConvertedGiftsAdapterUiModel.Item) this.value;
                Intrinsics.checkNotNullParameter("it", gift3);
                // The stored item is passed on, not the Gift argument.
                eventHandler.invoke(item);
                return Unit.INSTANCE;
            // Cancels the stored runnable if it is still queued on the holder's handler.
            case 3:
                ((HandlerHolder) this.target).handler.removeCallbacks((PendingRunnable) this.value);
                return Unit.INSTANCE;
            case 4:
                Throwable th = (Throwable) obj;
                ((ErrorCallback) this.target).onError(null);
                return Unit.INSTANCE;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter("this$0", splashActivity);
                Intrinsics.checkNotNullParameter("it", (ConfirmDialogFragment) obj);
                AppSettings.StoreUrl storeUrl = (AppSettings.StoreUrl) this.value;
                String appUrl = storeUrl != null ? storeUrl.getAppUrl() : null;
                String webUrl = storeUrl != null ? storeUrl.getWebUrl() : null;
                if (appUrl == null) {
                    appUrl = ResultUtils.concat("market://details?id=", splashActivity.getPackageName());
                }
                if (webUrl == null) {
                    webUrl = ResultUtils.concat("https://play.google.com/store/apps/details?id=", splashActivity.getPackageName());
                }
                // Falls back to the web page when no store app can open the link.
                try {
                    splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appUrl)));
                    // Leaves the switch once the store app has opened, skipping the web fallback.
                    break;
                } catch (ActivityNotFoundException e) {
                    // This second start is not caught. If nothing handles the web URL, the
                    // exception propagates.
                    splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(webUrl)));
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * target and value must have the types that the chosen index's branch casts to, or invoke
     * throws ClassCastException.
     */
    public CallbackAction(Object target, int index, Object value) {
        this.index = index;
        this.target = target;
        this.value = value;
    }
}
