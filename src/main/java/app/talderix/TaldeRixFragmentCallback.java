/*
 * Single-argument callbacks for the convert screen. The argument is a TaldeRixItem for type 0 and
 * a ConfirmDialogFragment for every other type; an argument of the wrong type fails the cast. Each
 * case reads the fragment's binding, view models and navigation arguments when it runs, not when
 * it is created, and returns Unit. TaldeRixConfirmAction hands type 1 to the confirmation dialog
 * for indefinite gifts.
 */
package app.talderix;

import kotlin.jvm.internal.Intrinsics;


import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import app.binding.AccountFormBinding;
import app.dialog.ConfirmDialogFragment;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.TaldeRixItem;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

/**
 * Callbacks for the expense convert screen, chosen by type. 0 copies an item's money into the
 * input. 1 runs the confirmed conversion. 2 navigates with custom options. Any other value calls
 * popBackStack() on the nav controller. Types 1 and up dismiss the dialog first.
 */
public final class TaldeRixFragmentCallback implements Function1 {
    public final TaldeRixFragment fragment;
    public final int type;

    public TaldeRixFragmentCallback(TaldeRixFragment taldeRixFragment, int type) {
        this.type = type;
        this.fragment = taldeRixFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.type) {
            case 0: {
                TaldeRixItem taldeRixItem = (TaldeRixItem) object;
                TaldeRixFragment taldeRixFragment = this.fragment;
                Intrinsics.checkNotNullParameter(taldeRixFragment, "this$0");
                Intrinsics.checkNotNullParameter(taldeRixItem, "it");
                ViewBinding binding = taldeRixFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((AccountFormBinding) binding).moneyInput.setMoney(taldeRixItem.getMoney());
                break;
            }
            case 1: {
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) object;
                TaldeRixFragment taldeRixFragment = this.fragment;
                Intrinsics.checkNotNullParameter(taldeRixFragment, "this$0");
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "it");
                // The dialog is dismissed before any other work, so it is already closed if a
                // later step throws.
                confirmDialogFragment.dismiss();
                // A list type that is still unset throws UninitializedPropertyAccessException
                // after the dismiss.
                TaldeRixListType taldeRixListType = taldeRixFragment.taldeRixListType;
                if (taldeRixListType != null) {
                    // Only the list type chooses the request here. Sub-product lists go through
                    // submitConversion, and every other list type starts createExpenseCoroutine
                    // with the product id.
                    if (taldeRixListType == TaldeRixListType.SUB_PRODUCT) {
                        TaldeRixViewModel convertViewModel = taldeRixFragment.getConvertViewModel();
                        int userId = taldeRixFragment.getExpenseViewModel().getUser().getId();
                        String orderCode = taldeRixFragment.getExpense().gift.getOrderCode();
                        ViewBinding binding = taldeRixFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        convertViewModel.submitConversion(userId, orderCode, ((AccountFormBinding) binding).physicalCouponCheckbox.isChecked());
                    } else {
                        TaldeRixViewModel convertViewModel2 = taldeRixFragment.getConvertViewModel();
                        int userId = taldeRixFragment.getExpenseViewModel().getUser().getId();
                        String orderCode2 = taldeRixFragment.getExpense().gift.getOrderCode();
                        int productId = taldeRixFragment.getExpense().productItem.getProductId();
                        ViewBinding binding2 = taldeRixFragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        // The amount is the money input's display string with its currency code,
                        // read at the moment the user confirms.
                        String displayValueWithCurrencyCode = ((AccountFormBinding) binding2).moneyInput.getMoney().displayValueWithCurrencyCode();
                        ViewBinding binding3 = taldeRixFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        boolean isChecked = ((AccountFormBinding) binding3).physicalCouponCheckbox.isChecked();
                        // The order code and amount are checked for null before the coroutine is
                        // launched on the main dispatcher in the view model's scope.
                        Intrinsics.checkNotNullParameter(orderCode2, "orderCode");
                        Intrinsics.checkNotNullParameter(displayValueWithCurrencyCode, "amount");
                        // The lambda captures values already read from the views, so the running
                        // request does not touch the binding.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(convertViewModel2), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> CreateExpenseCoroutineKt.createExpenseCoroutine(convertViewModel2, userId, orderCode2, productId, displayValueWithCurrencyCode, isChecked, c));
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("taldeRixListType");
                    throw null;
                }
                break;
            }
            case 2: {
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) object;
                TaldeRixFragment taldeRixFragment = this.fragment;
                Intrinsics.checkNotNullParameter(taldeRixFragment, "this$0");
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "it");
                confirmDialogFragment.dismiss();
                // popUpTo mobile_navigation with inclusive false clears the back stack down to
                // that graph without removing it and saves no state. The dashboard is then opened
                // on top.
                NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.mobile_navigation, false, false).build();
                NavHostFragment.findNavController(taldeRixFragment).navigate(R.id.dashboardFragment, null, navOptions);
                break;
            }
            default: {
                ConfirmDialogFragment confirmDialogFragment2 = (ConfirmDialogFragment) object;
                TaldeRixFragment taldeRixFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(taldeRixFragment2, "this$0");
                Intrinsics.checkNotNullParameter(confirmDialogFragment2, "it");
                confirmDialogFragment2.dismiss();
                // Returns to the previous destination on the back stack.
                NavHostFragment.findNavController(taldeRixFragment2).popBackStack();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
