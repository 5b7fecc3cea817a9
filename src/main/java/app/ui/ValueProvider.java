package app.ui;

import android.content.ComponentCallbacks;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import app.gift.expense.GiftsDetailCallback;
import app.gift.expense.GiftsDetailToGarveTraAction;
import app.splash.SplashAuthCheck;

import com.dalvobex.multiflex.MultiFlexApp;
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

import alerts.ConfirmDialog;
import connectivity.Connectivity;
import coroutines.CoroutineDelayUtils;
import extensions.FragmentExtensions;
import fragments.BaseFragment;
import fragments.HostActivity;
import functions.Function0;
import lang.Unit;
import navigation.NavController;
import runtime.Intrinsics;
import support.SupportUtils;

import java.util.ArrayList;
import java.util.Collection;

// Holds several no-argument callbacks; index selects which one runs.
public final class ValueProvider implements Function0 {

    /**
     * Index selects the branch: 0 saving filters, 1 the gift action, 2 and 3 Connectivity, 4 the
     * splash step, 5 reportFullyDrawn, anything else preferences.
     */
    public final int index;
    public final ComponentCallbacks target;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                CouponsFilterFragment fragment = (CouponsFilterFragment) this.target;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) fragment.filterViewModel.getValue();
                CouponFilterAdapter couponFilterAdapter = fragment.couponsFilterAdapter;
                // Throws if the filter adapter has not yet been assigned.
                if (couponFilterAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("couponsFilterAdapter");
                    throw null;
                }
                Iterable filters = couponFilterAdapter.filters;
                // Only checked filters are saved. If none are checked, an empty list is saved.
                ArrayList arrayList = new ArrayList();
                for (Object obj : filters) {
                    if (((CouponFilter) obj).isChecked()) {
                        arrayList.add(obj);
                    }
                }
                CouponFilterSaver coroutine = new CouponFilterSaver(preferenceViewModel, arrayList, null);
                // The save is launched and not awaited, and the fragment pops right after.
                CoroutineDelayUtils.launch(preferenceViewModel.scope, null, null, coroutine, 3);
                FragmentExtensions.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            }
            case 1: {
                GiftsDetailFragment fragment = (GiftsDetailFragment) this.target;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                GiftStateType giftStateType = fragment.getGiftsViewModel().state;
                // States other than the two below do nothing.
                switch (giftStateType) {
                    case CONVERT_GIFT: {
                        NavController navController = FragmentExtensions.findNavController(fragment);
                        Gift gift = fragment.getDetailViewModel().gift;
                        // The lists are copied into arrays for the navigation action. toArray with
                        // a zero-length array allocates one of the right size.
                        Expense.Brand[] brandArr = (Expense.Brand[]) ((Collection) fragment.getGiftsViewModel().brands).toArray(new Expense.Brand[0]);
                        Money totalBalance = fragment.getGiftsViewModel().totalBalance;
                        ProductTag[] productTagArr = (ProductTag[]) ((Collection) fragment.getGiftsViewModel().tags).toArray(new ProductTag[0]);
                        Intrinsics.checkNotNullParameter("brandList", brandArr);
                        Intrinsics.checkNotNullParameter("totalBalance", totalBalance);
                        Intrinsics.checkNotNullParameter("tagList", productTagArr);
                        navController.navigate(new GiftsDetailToGarveTraAction(gift, brandArr, totalBalance, productTagArr));
                        break;
                    }
                    case APPROVE_GIFT: {
                        String title = fragment.getString(2131951798);
                        String negativeButtonText = fragment.getString(2131951696);
                        String positiveButtonText = fragment.getString(2131951797);
                        ConfirmDialog.newInstance(title, null, positiveButtonText, negativeButtonText, 2131165426, 0, 2, null, new GiftsDialogLambda(3), new GiftsDetailCallback(fragment, 2),
                                162).show(fragment.getParentFragmentManager(), null);
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BaseFragment fragment = (NotificationsFragment) this.target;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Context context = fragment.requireContext();
                // Cases 2 and 3 return a new Connectivity on every call.
                return new Connectivity(context);
            }
            case 3: {
                BaseFragment fragment = (NotificationSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Context context = fragment.requireContext();
                return new Connectivity(context);
            }
            case 4: {
                SplashActivity activity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter("this$0", activity);
                // Only continues past the splash while the activity is in the foreground.
                if (activity.lifecycleRegistry.state.compareTo(Lifecycle.State.RESUMED) >= 0) {
                    // Runs only when the state compares at or above RESUMED.
                    CoroutineDelayUtils.runBlocking(new SplashAuthCheck(activity, null));
                }
                return Unit.INSTANCE;
            }
            case 5:
                ((HostActivity) this.target).reportFullyDrawn();
                return null;
            default: {
                MultiFlexApp app = (MultiFlexApp) this.target;
                Intrinsics.checkNotNullParameter("$context", app);
                // Reads the preferences file named "multiflex_preferences". Renaming it would read
                // a different store.
                return SupportUtils.getPreferences(app, "multiflex_preferences");
            }
        }
    }

    public ValueProvider(ComponentCallbacks callbacks, int i) {
        this.index = i;
        this.target = callbacks;
    }
}
