/*
 * Runs the convert screen's actions as no-argument functions picked by type. Type 0 is the submit
 * action. It stops with a toast until the terms box is checked, then hides the keyboard. It then
 * either asks for confirmation (indefinite gifts) or sends one of four requests, chosen by
 * isBalance and the list type: balance with sub-products, balance with an amount, a new
 * sub-product conversion, or a new expense with an amount. Any other type navigates to the sale
 * points screen. Requests run as coroutines in the view model's scope on the main dispatcher, and
 * every path returns Unit.
 */
package app.talderix;

import kotlin.jvm.internal.Intrinsics;


import app.binding.AccountFormBinding;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import app.dialog.ConfirmDialogFragment;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.data.model.TaldeRixItem;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import kotlin.jvm.functions.Function0;

import util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

public final class TaldeRixConfirmAction implements Function0 {
    public final int type;
    public final TaldeRixFragment fragment;

    public TaldeRixConfirmAction(TaldeRixFragment taldeRixFragment, int type) {
        this.type = type;
        this.fragment = taldeRixFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TaldeRixFragment taldeRixFragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(taldeRixFragment, "this$0");
                ViewBinding binding = taldeRixFragment.binding;
                Intrinsics.checkNotNull(binding);
                // With the terms box unchecked, only the toast is shown and nothing else in this
                // action runs.
                if (!((AccountFormBinding) binding).termsCheckbox.isChecked()) {
                    String message = taldeRixFragment.getString(R.string.gift_convert_accept_terms);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    Toast.makeText(taldeRixFragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                } else {
                    ViewBinding binding2 = taldeRixFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    // Runs on every submit that passes the terms check, before either the dialog
                    // or a request.
                    FragmentUtils.hideKeyboard(((AccountFormBinding) binding2).buttonContainer);
                    // Indefinite gifts first ask for confirmation, and
                    // TaldeRixFragmentCallback type 1 sends the request when the user
                    // confirms. Other gift types submit straight away below.
                    if (taldeRixFragment.getExpense().gift.getType() == Gift.TYPE.INDEFINITE) {
                        String amount;
                        TaldeRixListType taldeRixListType = taldeRixFragment.taldeRixListType;
                        // taldeRixListType is a late-initialised property. Reading it before the
                        // fragment sets it throws UninitializedPropertyAccessException rather than
                        // falling into either branch.
                        if (taldeRixListType == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("taldeRixListType");
                            throw null;
                        }
                        // The amount shown in the dialog comes from the money input for AMOUNT
                        // lists and from the view model's calculated total for every other list
                        // type.
                        if (taldeRixListType == TaldeRixListType.AMOUNT) {
                            ViewBinding binding3 = taldeRixFragment.binding;
                            Intrinsics.checkNotNull(binding3);
                            amount = ((AccountFormBinding) binding3).moneyInput.getMoney().displayValue(true);
                        } else {
                            amount = taldeRixFragment.getConvertViewModel().calculateTotal().displayValue(true);
                        }
                        String message;
                        Product product = taldeRixFragment.getExpense().productItem.getProduct();
                        // An instantly supplied product gets the instant wording for both message
                        // and title. A missing product falls back to the regular wording and
                        // passes a null name into the format arguments.
                        if (product != null && product.isInstantlySupplied()) {
                            Product product3 = taldeRixFragment.getExpense().productItem.getProduct();
                            message = taldeRixFragment.getString(R.string.gift_convert_confirm_instant_message, amount, product3 != null ? product3.getName() : null);
                        } else {
                            Product product4 = taldeRixFragment.getExpense().productItem.getProduct();
                            message = taldeRixFragment.getString(R.string.gift_convert_confirm_message, amount, product4 != null ? product4.getName() : null);
                        }
                        Product currentProduct = taldeRixFragment.getExpense().productItem.getProduct();
                        String title = currentProduct != null && currentProduct.isInstantlySupplied() ? taldeRixFragment.getString(R.string.gift_convert_confirm_instant_title) : taldeRixFragment.getString(R.string.gift_convert_confirm_title);
                        String positiveText = taldeRixFragment.getString(R.string.gift_convert_confirm_positive);
                        String negativeText = taldeRixFragment.getString(R.string.dialog_button_cancel);
                        // TaldeRixFragmentCallback type 1 reads the list type, amount and coupon
                        // box again when it runs; the amount and wording computed here only fill
                        // the dialog text.
                        ConfirmDialogFragment.newInstance(title, message, positiveText, negativeText, R.drawable.img_confirm_dialog, 0, 2, null, null, new TaldeRixFragmentCallback(taldeRixFragment, 1), 160).show(taldeRixFragment.getParentFragmentManager(), (String) null);
                    } else {
                        List value = (List) taldeRixFragment.getConvertViewModel().items.getValue();
                        if (value != null) {
                            ArrayList subProducts = new ArrayList<>();
                            for (Object element : (Iterable) value) {
                                if (element instanceof TaldeRixItem.SubProduct) {
                                    subProducts.add(element);
                                }
                            }
                            ArrayList selectedSubProducts = new ArrayList<>();
                            for (Object element : subProducts) {
                                if (((TaldeRixItem.SubProduct) element).getCount() > 0) {
                                    selectedSubProducts.add(element);
                                }
                            }
                            ArrayList inputs = new ArrayList<>(selectedSubProducts.size());
                            for (TaldeRixItem.SubProduct subProduct : (ArrayList<TaldeRixItem.SubProduct>) selectedSubProducts) {
                                inputs.add(new ExpensesWithSubProductsRequest.SubProductInput(subProduct.getId(), subProduct.getCount()));
                            }
                        }
                        // Balance conversions send the expense's own id (productItem.getId()),
                        // while a new amount conversion sends the product id
                        // (productItem.getProductId()).
                        if (taldeRixFragment.isBalance) {
                            TaldeRixListType taldeRixListType = taldeRixFragment.taldeRixListType;
                            if (taldeRixListType == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("taldeRixListType");
                                throw null;
                            }
                            if (taldeRixListType == TaldeRixListType.SUB_PRODUCT) {
                                TaldeRixViewModel convertViewModel = taldeRixFragment.getConvertViewModel();
                                int userId = taldeRixFragment.getExpenseViewModel().getUser().getId();
                                String orderCode = taldeRixFragment.getExpense().gift.getOrderCode();
                                ViewBinding binding4 = taldeRixFragment.binding;
                                Intrinsics.checkNotNull(binding4);
                                boolean isChecked = ((AccountFormBinding) binding4).physicalCouponCheckbox.isChecked();
                                Intrinsics.checkNotNullParameter(orderCode, "orderCode");
                                // Sub-products with a positive count become the request inputs
                                List value2 = (List) convertViewModel.items.getValue();
                                ArrayList inputs;
                                if (value2 != null) {
                                    ArrayList subProducts = new ArrayList<>();
                                    for (Object element : (Iterable) value2) {
                                        if (element instanceof TaldeRixItem.SubProduct) {
                                            subProducts.add(element);
                                        }
                                    }
                                    // For example, items holding sub-products with counts 2 and 0
                                    // keep only the first, giving one SubProductInput with its id
                                    // and count 2; items of other types are already dropped by the
                                    // instanceof filter.
                                    ArrayList selectedSubProducts = new ArrayList<>();
                                    for (Object element : subProducts) {
                                        if (((TaldeRixItem.SubProduct) element).getCount() > 0) {
                                            selectedSubProducts.add(element);
                                        }
                                    }
                                    inputs = new ArrayList<>(selectedSubProducts.size());
                                    for (TaldeRixItem.SubProduct subProduct : (ArrayList<TaldeRixItem.SubProduct>) selectedSubProducts) {
                                        inputs.add(new ExpensesWithSubProductsRequest.SubProductInput(subProduct.getId(), subProduct.getCount()));
                                    }
                                } else {
                                    inputs = null;
                                }
                                // If the items have no value yet, no request is sent. A selection
                                // where every count is zero still gives an empty, non-null list
                                // and is sent.
                                if (inputs != null) {
                                    // The balance being converted again is the navigation argument's expense.
                                    int expenseId = taldeRixFragment.getExpense().productItem.getId();
                                    ArrayList finalInputs = inputs;
                                    // Every value the coroutine needs is read from the views
                                    // before launch, so the request uses the state at click time
                                    // even if the views change while it runs.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(convertViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> FetchExpensesWithSubProductsCoroutineKt.fetchExpensesWithSubProductsCoroutine(convertViewModel, userId, orderCode, expenseId, finalInputs, isChecked, c));
                                }
                            } else {
                                TaldeRixViewModel convertViewModel2 = taldeRixFragment.getConvertViewModel();
                                int userId = taldeRixFragment.getExpenseViewModel().getUser().getId();
                                String orderCode2 = taldeRixFragment.getExpense().gift.getOrderCode();
                                int expenseId = taldeRixFragment.getExpense().productItem.getId();
                                ViewBinding binding5 = taldeRixFragment.binding;
                                Intrinsics.checkNotNull(binding5);
                                // The amount is sent as the money's display string with its
                                // currency code, not as a number.
                                String displayValueWithCurrencyCode = ((AccountFormBinding) binding5).moneyInput.getMoney().displayValueWithCurrencyCode();
                                ViewBinding binding6 = taldeRixFragment.binding;
                                Intrinsics.checkNotNull(binding6);
                                boolean isChecked2 = ((AccountFormBinding) binding6).physicalCouponCheckbox.isChecked();
                                // checkNotNullParameter throws a NullPointerException if the order
                                // code or amount string is null, before any coroutine starts.
                                Intrinsics.checkNotNullParameter(orderCode2, "orderCode");
                                Intrinsics.checkNotNullParameter(displayValueWithCurrencyCode, "amount");
                                BuildersKt.launch(ViewModelKt.getViewModelScope(convertViewModel2), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> UpdateExpenseCoroutineKt.updateExpenseCoroutine(convertViewModel2, userId, orderCode2, expenseId, displayValueWithCurrencyCode, isChecked2, c));
                            }
                        } else {
                            TaldeRixListType taldeRixListType2 = taldeRixFragment.taldeRixListType;
                            if (taldeRixListType2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("taldeRixListType");
                                throw null;
                            }
                            if (taldeRixListType2 == TaldeRixListType.SUB_PRODUCT) {
                                TaldeRixViewModel convertViewModel3 = taldeRixFragment.getConvertViewModel();
                                int userId = taldeRixFragment.getExpenseViewModel().getUser().getId();
                                String orderCode3 = taldeRixFragment.getExpense().gift.getOrderCode();
                                ViewBinding binding7 = taldeRixFragment.binding;
                                Intrinsics.checkNotNull(binding7);
                                // On this path only the user id, order code and coupon flag are
                                // passed; no sub-product list is built here.
                                convertViewModel3.submitConversion(userId, orderCode3, ((AccountFormBinding) binding7).physicalCouponCheckbox.isChecked());
                            } else {
                                TaldeRixViewModel convertViewModel4 = taldeRixFragment.getConvertViewModel();
                                int userId = taldeRixFragment.getExpenseViewModel().getUser().getId();
                                String orderCode4 = taldeRixFragment.getExpense().gift.getOrderCode();
                                int productId = taldeRixFragment.getExpense().productItem.getProductId();
                                ViewBinding binding8 = taldeRixFragment.binding;
                                Intrinsics.checkNotNull(binding8);
                                // The amount string is read from the money input in the same way
                                // as on the balance path.
                                String displayValueWithCurrencyCode2 = ((AccountFormBinding) binding8).moneyInput.getMoney().displayValueWithCurrencyCode();
                                ViewBinding binding9 = taldeRixFragment.binding;
                                Intrinsics.checkNotNull(binding9);
                                boolean isChecked3 = ((AccountFormBinding) binding9).physicalCouponCheckbox.isChecked();
                                Intrinsics.checkNotNullParameter(orderCode4, "orderCode");
                                Intrinsics.checkNotNullParameter(displayValueWithCurrencyCode2, "amount");
                                BuildersKt.launch(ViewModelKt.getViewModelScope(convertViewModel4), Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> CreateExpenseCoroutineKt.createExpenseCoroutine(convertViewModel4, userId, orderCode4, productId, displayValueWithCurrencyCode2, isChecked3, c));
                            }
                        }
                    }
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(taldeRixFragment, "this$0");
                NavController navController = NavHostFragment.findNavController(taldeRixFragment);
                // The product id and order code come from the expense the screen was opened with;
                // the order code must be non-null.
                int productId = taldeRixFragment.getExpense().productItem.getProductId();
                String orderCode = taldeRixFragment.getExpense().gift.getOrderCode();
                Intrinsics.checkNotNullParameter(orderCode, "orderCode");
                // TaldeRixToSalePointsAction carries both values into the sale points
                // destination's arguments.
                navController.navigate(new TaldeRixToSalePointsAction(productId, orderCode));
                return unit;
        }
    }
}
