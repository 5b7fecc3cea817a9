package app.talderix;

import androidx.lifecycle.V_2;

import app.binding.AccountFormBinding;
import app.dialog.ConfirmDialogFactory;
import app.ui.GiftsDialogLambda;

import com.dalvobex.multiflex.data.model.TaldeRixItem;
import com.dalvobex.multiflex.data.model.Gift;
import com.dalvobex.multiflex.data.model.Product;
import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

import f3.u0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions on the convert screen, chosen by type. 0 checks the terms, then confirms or submits the
 * conversion. Any other value opens the sale points screen for this product and order code.
 */
public final class TaldeRixConfirmAction implements y5.a_2 {
    public final int type;
    public final TaldeRixFragment fragment;

    public TaldeRixConfirmAction(TaldeRixFragment taldeRixFragment, int type) {
        this.type = type;
        this.fragment = taldeRixFragment;
    }

    @Override
    public final Object a() {
        l5.l_2 unit = l5.l_2.a;
        TaldeRixFragment taldeRixFragment = this.fragment;
        switch (this.type) {
            case 0:
                z5.i_2.e("this$0", taldeRixFragment);
                P0.a_2 binding = taldeRixFragment.binding;
                z5.i_2.b(binding);
                // With the terms box unticked, only a message is shown and nothing is sent.
                if (!((AccountFormBinding) binding).termsCheckbox.isChecked()) {
                    String message = taldeRixFragment.v(2131951664);
                    z5.i_2.d("getString(...)", message);
                    a.a_2.c0(taldeRixFragment, message);
                } else {
                    P0.a_2 binding2 = taldeRixFragment.binding;
                    z5.i_2.b(binding2);
                    u0_2.I(((AccountFormBinding) binding2).buttonContainer);
                    // Indefinite gifts first ask for confirmation, and
                    // TaldeRixFragmentCallback type 1 sends the request when the user
                    // confirms. Other gift types submit straight away below.
                    if (taldeRixFragment.getExpense().gift.getType() == Gift.TYPE.INDEFINITE) {
                        String amount;
                        TaldeRixListType taldeRixListType = taldeRixFragment.taldeRixListType;
                        if (taldeRixListType == null) {
                            z5.i_2.h("taldeRixListType");
                            throw null;
                        }
                        // The amount in the message is the typed money for AMOUNT lists and the
                        // computed total for every other list type.
                        if (taldeRixListType == TaldeRixListType.AMOUNT) {
                            P0.a_2 binding3 = taldeRixFragment.binding;
                            z5.i_2.b(binding3);
                            amount = ((AccountFormBinding) binding3).moneyInput.getMoney().displayValue(true);
                        } else {
                            amount = taldeRixFragment.getConvertViewModel().calculateTotal().displayValue(true);
                        }
                        String message;
                        Product product = taldeRixFragment.getExpense().productItem.getProduct();
                        // Instantly supplied products get their own title and message. With no
                        // product, the other texts are used with a null name.
                        if (product != null && product.isInstantlySupplied()) {
                            Product product3 = taldeRixFragment.getExpense().productItem.getProduct();
                            message = taldeRixFragment.w(2131951656, amount, product3 != null ? product3.getName() : null);
                        } else {
                            Product product4 = taldeRixFragment.getExpense().productItem.getProduct();
                            message = taldeRixFragment.w(2131951651, amount, product4 != null ? product4.getName() : null);
                        }
                        Product currentProduct = taldeRixFragment.getExpense().productItem.getProduct();
                        String title = currentProduct != null && currentProduct.isInstantlySupplied() ? taldeRixFragment.v(2131951655) : taldeRixFragment.v(2131951650);
                        String positiveText = taldeRixFragment.v(2131951696);
                        String negativeText = taldeRixFragment.v(2131951649);
                        // The confirmation callback does not consult isBalance, so this path
                        // always creates rather than updates.
                        ConfirmDialogFactory.create(message, title, negativeText, positiveText, 2131165426, 0, 2, null, new GiftsDialogLambda(7), new TaldeRixFragmentCallback(taldeRixFragment, 1), 160).h0(taldeRixFragment.p(), (String) null);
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
                            ArrayList inputs = new ArrayList<>(m5.j_2.S(selectedSubProducts, 10));
                            for (TaldeRixItem.SubProduct subProduct : (ArrayList<TaldeRixItem.SubProduct>) selectedSubProducts) {
                                inputs.add(new ExpensesWithSubProductsRequest.SubProductInput(subProduct.getId(), subProduct.getCount()));
                            }
                        }
                        // Balance conversions go to UpdateExpenseCoroutine with
                        // productItem.getId(). Non-balance ones go to CreateExpenseCoroutine with
                        // productItem.getProductId(), so the two ids are not interchangeable.
                        if (taldeRixFragment.isBalance) {
                            TaldeRixListType taldeRixListType = taldeRixFragment.taldeRixListType;
                            // An unset list type throws, so the fragment must set it before this
                            // runs.
                            if (taldeRixListType == null) {
                                z5.i_2.h("taldeRixListType");
                                throw null;
                            }
                            if (taldeRixListType == TaldeRixListType.SUB_PRODUCT) {
                                TaldeRixViewModel convertViewModel = taldeRixFragment.getConvertViewModel();
                                int id = taldeRixFragment.getExpenseViewModel().account.getId();
                                String orderCode = taldeRixFragment.getExpense().gift.getOrderCode();
                                P0.a_2 binding4 = taldeRixFragment.binding;
                                z5.i_2.b(binding4);
                                boolean isChecked = ((AccountFormBinding) binding4).optionCheckbox.isChecked();
                                z5.i_2.e("orderCode", orderCode);
                                // Sub-products with a positive count become the request inputs
                                List value2 = (List) convertViewModel.items.getValue();
                                ArrayList inputs;
                                // A null list sends nothing. A list whose counts are all zero
                                // still sends an empty input list. For example, counts 2, 0 and 1
                                // give two inputs, carrying counts 2 and 1.
                                if (value2 != null) {
                                    ArrayList subProducts = new ArrayList<>();
                                    for (Object element : (Iterable) value2) {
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
                                    inputs = new ArrayList<>(m5.j_2.S(selectedSubProducts, 10));
                                    for (TaldeRixItem.SubProduct subProduct : (ArrayList<TaldeRixItem.SubProduct>) selectedSubProducts) {
                                        inputs.add(new ExpensesWithSubProductsRequest.SubProductInput(subProduct.getId(), subProduct.getCount()));
                                    }
                                } else {
                                    inputs = null;
                                }
                                if (inputs != null) {
                                    J5.y_2.p(V_2.i(convertViewModel), null, null, new FetchExpensesWithSubProductsCoroutine(convertViewModel, id, orderCode, inputs, isChecked, null), 3);
                                }
                            } else {
                                TaldeRixViewModel convertViewModel2 = taldeRixFragment.getConvertViewModel();
                                int id2 = taldeRixFragment.getExpenseViewModel().account.getId();
                                String orderCode2 = taldeRixFragment.getExpense().gift.getOrderCode();
                                int id3 = taldeRixFragment.getExpense().productItem.getId();
                                P0.a_2 binding5 = taldeRixFragment.binding;
                                z5.i_2.b(binding5);
                                // The amount goes out as a display string with its currency code,
                                // not as a number.
                                String displayValueWithCurrencyCode = ((AccountFormBinding) binding5).moneyInput.getMoney().displayValueWithCurrencyCode();
                                P0.a_2 binding6 = taldeRixFragment.binding;
                                z5.i_2.b(binding6);
                                boolean isChecked2 = ((AccountFormBinding) binding6).optionCheckbox.isChecked();
                                z5.i_2.e("orderCode", orderCode2);
                                z5.i_2.e("amount", displayValueWithCurrencyCode);
                                J5.y_2.p(V_2.i(convertViewModel2), null, null, new UpdateExpenseCoroutine(convertViewModel2, id2, orderCode2, id3, displayValueWithCurrencyCode, isChecked2, null), 3);
                            }
                        } else {
                            TaldeRixListType taldeRixListType2 = taldeRixFragment.taldeRixListType;
                            if (taldeRixListType2 == null) {
                                z5.i_2.h("taldeRixListType");
                                throw null;
                            }
                            // Non-balance sub-product conversions use submitConversion, the same
                            // call the confirmation callback makes.
                            if (taldeRixListType2 == TaldeRixListType.SUB_PRODUCT) {
                                TaldeRixViewModel convertViewModel3 = taldeRixFragment.getConvertViewModel();
                                int id4 = taldeRixFragment.getExpenseViewModel().account.getId();
                                String orderCode3 = taldeRixFragment.getExpense().gift.getOrderCode();
                                P0.a_2 binding7 = taldeRixFragment.binding;
                                z5.i_2.b(binding7);
                                convertViewModel3.submitConversion(id4, orderCode3, ((AccountFormBinding) binding7).optionCheckbox.isChecked());
                            } else {
                                TaldeRixViewModel convertViewModel4 = taldeRixFragment.getConvertViewModel();
                                int id5 = taldeRixFragment.getExpenseViewModel().account.getId();
                                String orderCode4 = taldeRixFragment.getExpense().gift.getOrderCode();
                                int productId = taldeRixFragment.getExpense().productItem.getProductId();
                                P0.a_2 binding8 = taldeRixFragment.binding;
                                z5.i_2.b(binding8);
                                String displayValueWithCurrencyCode2 = ((AccountFormBinding) binding8).moneyInput.getMoney().displayValueWithCurrencyCode();
                                P0.a_2 binding9 = taldeRixFragment.binding;
                                z5.i_2.b(binding9);
                                boolean isChecked3 = ((AccountFormBinding) binding9).optionCheckbox.isChecked();
                                z5.i_2.e("orderCode", orderCode4);
                                z5.i_2.e("amount", displayValueWithCurrencyCode2);
                                J5.y_2.p(V_2.i(convertViewModel4), null, null, new CreateExpenseCoroutine(convertViewModel4, id5, orderCode4, productId, displayValueWithCurrencyCode2, isChecked3, null), 3);
                            }
                        }
                    }
                }
                return unit;
            default:
                z5.i_2.e("this$0", taldeRixFragment);
                v0.u_2 navController = O2.b_2.m(taldeRixFragment);
                // orderCode must be non-null, because the action's hashCode reads it.
                int productId = taldeRixFragment.getExpense().productItem.getProductId();
                String orderCode = taldeRixFragment.getExpense().gift.getOrderCode();
                z5.i_2.e("orderCode", orderCode);
                navController.o(new TaldeRixToSalePointsAction(productId, orderCode));
                return unit;
        }
    }
}
