/*
 * Adapts several UI callbacks to one Function1: the constructor stores an index and a target, and
 * invoke casts the argument and the target to the types that index expects. The branches enable
 * the filter screen's buttons from a count, close a confirm dialog and pop back, open the detail
 * screen for a converted gift, forward a brand click, start a contract coroutine, hand a chosen
 * coupon back and close its sheet, or pop back on an image click. A target or argument of the
 * wrong type only fails with ClassCastException when invoke runs.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.ButtonListBinding;
import app.gift.expense.BrandViewHolder;
import app.onboarding.steps.ContractSetupCoroutine;
import app.dialog.ConfirmDialogFragment;
import app.dialog.CouponListSheet;

import com.dalvobex.multiflex.data.model.ConvertedGiftsAdapterUiModel;
import com.dalvobex.multiflex.data.model.Coupon;
import com.dalvobex.multiflex.data.model.Expense;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment;
import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment;
import com.dalvobex.multiflex.ui.dashboard.gifts.converted.ConvertedGiftsFragment;
import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;

import androidx.fragment.app.DialogFragment;
import app.gifts.converted.ActionConvertedGiftsFragmentToGiftsDetailFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseScreenFragment;
import androidx.viewbinding.ViewBinding;

// Holds several single-argument callbacks; index selects which one runs.
public final class EventHandler implements Function1 {
    /**
     * 0 to 5 have their own cases; any other value takes the pop-back branch.
     */
    public final int index;
    public final Object target;

    public EventHandler(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Any count above zero enables the buttons, e.g. 0 disables them and 3 enables
                // them.
                int intValue = (Integer) obj;
                BaseScreenFragment fragment = (CouponsFilterFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding viewBinding = fragment.binding;
                // Throws if the fragment's binding is null when the callback runs.
                Intrinsics.checkNotNull(viewBinding);
                ((ButtonListBinding) viewBinding).buttons.setEnable(intValue > 0);
                return Unit.INSTANCE;
            case 1:
                DialogFragment confirmDialogFragment = (ConfirmDialogFragment) obj;
                SalePointsFragment salePointsFragment = (SalePointsFragment) this.target;
                Intrinsics.checkNotNullParameter(salePointsFragment, "this$0");
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "it");
                // The dialog is dismissed first, then the sale points screen is popped from its
                // navigation controller.
                confirmDialogFragment.dismiss();
                NavHostFragment.findNavController(salePointsFragment).popBackStack();
                return Unit.INSTANCE;
            case 2:
                ConvertedGiftsAdapterUiModel.Item convertedGift = (ConvertedGiftsAdapterUiModel.Item) obj;
                ConvertedGiftsFragment convertedGiftsFragment = (ConvertedGiftsFragment) this.target;
                Intrinsics.checkNotNullParameter(convertedGiftsFragment, "this$0");
                Intrinsics.checkNotNullParameter(convertedGift, "convertedGift");
                NavController navController = NavHostFragment.findNavController(convertedGiftsFragment);
                // Only the Gift goes into the navigation arguments; the rest of the item is left
                // behind.
                Gift gift = convertedGift.getGift();
                Intrinsics.checkNotNullParameter(gift, "gift");
                navController.navigate(new ActionConvertedGiftsFragmentToGiftsDetailFragment(gift));
                return Unit.INSTANCE;
            case 3:
                Expense.Brand brand = (Expense.Brand) obj;
                BrandViewHolder brandViewHolder = (BrandViewHolder) this.target;
                Intrinsics.checkNotNullParameter(brandViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brand, "it");
                // The brand reaches the holder's own onBrandClick listener unchanged.
                brandViewHolder.onBrandClick.invoke(brand);
                return Unit.INSTANCE;
            case 4:
                AppCompatImageView appCompatImageView = (AppCompatImageView) obj;
                ContractFragment contractFragment = (ContractFragment) this.target;
                Intrinsics.checkNotNullParameter(contractFragment, "this$0");
                Intrinsics.checkNotNullParameter(appCompatImageView, "it");
                // The coroutine is tied to the view lifecycle, so it is cancelled when the
                // fragment's view is destroyed; getViewLifecycleOwner throws if there is no view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(contractFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContractSetupCoroutine(contractFragment, null));
                return Unit.INSTANCE;
            case 5:
                Coupon coupon = (Coupon) obj;
                CouponListSheet couponListSheet = (CouponListSheet) this.target;
                Intrinsics.checkNotNullParameter(couponListSheet, "this$0");
                Intrinsics.checkNotNullParameter(coupon, "it");
                // The listener runs before dismiss, while the sheet is still showing.
                couponListSheet.couponCallbacks.invoke(coupon);
                couponListSheet.dismiss();
                return Unit.INSTANCE;
            default:
                NavController navController2 = (NavController) this.target;
                Intrinsics.checkNotNullParameter(navController2, "$navController");
                Intrinsics.checkNotNullParameter((AppCompatImageView) obj, "it");
                // The image argument is only null-checked; the captured controller pops one
                // destination.
                navController2.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
