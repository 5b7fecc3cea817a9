/*
 * Runs one of several no-argument actions chosen by index, against a target stored as
 * ComponentCallbacks and cast to the fragment, activity or application that index needs. Some
 * branches act and return Unit: saving the checked coupon filters and leaving the filter screen,
 * acting on the gift detail screen's current state, or running the splash auth check. Index 5
 * reports the activity fully drawn and returns null. Others build a value: a Connectivity for
 * either notifications screen, or the app's private shared preferences.
 */
package app.ui;

import android.content.ComponentCallbacks;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import app.gift.expense.GiftsDetailCallback;
import app.gift.expense.ActionGiftsDetailFragmentToGarveTraFragment;
import app.splash.SplashAuthCheckKt;
import app.dialog.ConfirmDialogFragment;

import com.dalvobex.multiflex.MultiFlexApp;
import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.CouponFilter;
import com.dalvobex.multiflex.data.model.Expense;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.Money;
import com.dalvobex.multiflex.data.model.ProductTag;
import com.dalvobex.multiflex.data.type.GiftStateType;
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment;
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;
import com.dalvobex.multiflex.ui.dashboard.notifications.NotificationsFragment;
import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;
import com.dalvobex.multiflex.ui.splash.SplashActivity;

import connectivity.Connectivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

// Holds several no-argument callbacks; index selects which one runs.
public final class ValueProvider implements Function0 {

    /**
     * 0 to 5 have their own cases; any other value returns shared preferences from the
     * application.
     */
    public final int index;
    public final ComponentCallbacks target;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                CouponsFilterFragment fragment = (CouponsFilterFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) fragment.filterViewModel.getValue();
                CouponFilterAdapter couponFilterAdapter = fragment.couponsFilterAdapter;
                if (couponFilterAdapter == null) {
                    // Throws Kotlin's uninitialized-property error if the adapter was never
                    // assigned; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("couponsFilterAdapter");
                    throw null;
                }
                Iterable filters = couponFilterAdapter.filters;
                ArrayList arrayList = new ArrayList();
                // Keeps list order and copies only checked filters, e.g. A checked, B unchecked, C
                // checked gives A and C.
                for (Object obj : filters) {
                    if (((CouponFilter) obj).isChecked()) {
                        arrayList.add(obj);
                    }
                }
                CouponFilterSaver coroutine = new CouponFilterSaver(preferenceViewModel, arrayList, null);
                // The save is launched and not awaited, so popBackStack runs straight away.
                BuildersKt.launch(preferenceViewModel.externalScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                NavHostFragment.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                GiftsDetailFragment fragment = (GiftsDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GiftStateType giftStateType = fragment.getGiftsViewModel().giftState;
                // Only CONVERT_GIFT and APPROVE_GIFT act; any other state does nothing and returns
                // Unit.
                switch (giftStateType) {
                    case CONVERT_GIFT: {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Gift gift = fragment.getGiftArgs().gift;
                        // The view model's brands and tags are copied into arrays for the
                        // navigation action, which expects arrays.
                        Expense.Brand[] brandArr = (Expense.Brand[]) ((Collection) fragment.getGiftsViewModel().items).toArray(new Expense.Brand[0]);
                        Money totalBalance = fragment.getGiftsViewModel().balance;
                        ProductTag[] productTagArr = (ProductTag[]) ((Collection) fragment.getGiftsViewModel().tags).toArray(new ProductTag[0]);
                        Intrinsics.checkNotNullParameter(brandArr, "brandList");
                        Intrinsics.checkNotNullParameter(totalBalance, "totalBalance");
                        Intrinsics.checkNotNullParameter(productTagArr, "tagList");
                        navController.navigate(new ActionGiftsDetailFragmentToGarveTraFragment(gift, brandArr, totalBalance, productTagArr));
                        break;
                    }
                    case APPROVE_GIFT: {
                        String title = fragment.getString(R.string.expense_detail_gift_approve_confirm_title);
                        String negativeButtonText = fragment.getString(R.string.dialog_button_cancel);
                        String positiveButtonText = fragment.getString(R.string.expense_detail_gift_approve_confirm_positive);
                        // No negative action: that button only closes the dialog.
                        ConfirmDialogFragment.newInstance(title, null, positiveButtonText, negativeButtonText, R.drawable.img_confirm_dialog, 0, 2, null, null, new GiftsDetailCallback(fragment, 2),
                                162).show(fragment.getParentFragmentManager(), null);
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Fragment fragment = (NotificationsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws if the fragment is not attached; the same holds for the
                // settings screen below.
                Context context = fragment.requireContext();
                return new Connectivity(context);
            }
            case 3: {
                Fragment fragment = (NotificationSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                return new Connectivity(context);
            }
            case 4: {
                SplashActivity activity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only continues past the splash while the activity is in the foreground.
                if (activity.getLifecycleRegistry().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    try {
                        // runBlocking holds the calling thread until checkAuth finishes; on
                        // interrupt, the thread's interrupt flag is set again and the branch
                        // returns.
                        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SplashAuthCheckKt.checkAuth(activity, continuation));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
                ((FragmentActivity) this.target).reportFullyDrawn();
                // Unlike the other action branches, this one returns null instead of Unit.
                return null;
            default: {
                MultiFlexApp app = (MultiFlexApp) this.target;
                Intrinsics.checkNotNullParameter(app, "$context");
                // MODE_PRIVATE keeps the file to this app, and asking for the same name returns
                // the same preferences object each time.
                return app.getSharedPreferences("multiflex_preferences", Context.MODE_PRIVATE);
            }
        }
    }

    /**
     * Takes the target first and the index second.
     */
    public ValueProvider(ComponentCallbacks callbacks, int i) {
        this.index = i;
        this.target = callbacks;
    }
}
