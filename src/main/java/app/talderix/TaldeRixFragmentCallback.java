package app.talderix;

import androidx.lifecycle.V_2;

import app.binding.AccountFormBinding;
import app.ui2.ConfirmDialogFragment;

import com.dalvobex.multiflex.data.model.TaldeRixItem;
import com.dalvobex.multiflex.ui.dashboard.gifts.talderix.TaldeRixFragment;

/**
 * Callbacks for the expense convert screen, chosen by type. 0 copies an item's money into the
 * input. 1 runs the confirmed conversion. 2 navigates with custom options. Any other value calls
 * p() on the nav controller. Types 1 and up dismiss the dialog first.
 */
public final class TaldeRixFragmentCallback implements y5.l_2 {
    public final TaldeRixFragment fragment;
    public final int type;

    public TaldeRixFragmentCallback(TaldeRixFragment taldeRixFragment, int type) {
        this.type = type;
        this.fragment = taldeRixFragment;
    }

    @Override
    public final Object j(Object object) {
        switch (this.type) {
            case 0: {
                TaldeRixItem taldeRixItem = (TaldeRixItem) object;
                TaldeRixFragment taldeRixFragment = this.fragment;
                z5.i_2.e("this$0", taldeRixFragment);
                z5.i_2.e("it", taldeRixItem);
                // Overwrites whatever the money input holds with the item's money.
                P0.a_2 binding = taldeRixFragment.binding;
                z5.i_2.b(binding);
                ((AccountFormBinding) binding).moneyInput.setMoney(taldeRixItem.getMoney());
                break;
            }
            case 1: {
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) object;
                TaldeRixFragment taldeRixFragment = this.fragment;
                z5.i_2.e("this$0", taldeRixFragment);
                z5.i_2.e("it", confirmDialogFragment);
                // Every dialog branch dismisses the dialog before acting on the choice.
                confirmDialogFragment.b0();
                TaldeRixListType taldeRixListType = taldeRixFragment.taldeRixListType;
                // An unset list type throws, so this must only run after the fragment has chosen
                // one.
                if (taldeRixListType != null) {
                    // Sub-product lists submit their counts through submitConversion. Every other
                    // list type sends the typed amount, with its currency code, to
                    // CreateExpenseCoroutine together with the product's productId.
                    if (taldeRixListType == TaldeRixListType.SUB_PRODUCT) {
                        TaldeRixViewModel convertViewModel = taldeRixFragment.getConvertViewModel();
                        int id = taldeRixFragment.getExpenseViewModel().account.getId();
                        String orderCode = taldeRixFragment.getExpense().gift.getOrderCode();
                        P0.a_2 binding = taldeRixFragment.binding;
                        z5.i_2.b(binding);
                        convertViewModel.submitConversion(id, orderCode, ((AccountFormBinding) binding).optionCheckbox.isChecked());
                    } else {
                        TaldeRixViewModel convertViewModel2 = taldeRixFragment.getConvertViewModel();
                        int id2 = taldeRixFragment.getExpenseViewModel().account.getId();
                        String orderCode2 = taldeRixFragment.getExpense().gift.getOrderCode();
                        // isBalance is not consulted here, so a confirmed amount conversion always
                        // goes to CreateExpenseCoroutine.
                        int productId = taldeRixFragment.getExpense().productItem.getProductId();
                        P0.a_2 binding2 = taldeRixFragment.binding;
                        z5.i_2.b(binding2);
                        String displayValueWithCurrencyCode = ((AccountFormBinding) binding2).moneyInput.getMoney().displayValueWithCurrencyCode();
                        P0.a_2 binding3 = taldeRixFragment.binding;
                        z5.i_2.b(binding3);
                        boolean isChecked = ((AccountFormBinding) binding3).optionCheckbox.isChecked();
                        z5.i_2.e("orderCode", orderCode2);
                        z5.i_2.e("amount", displayValueWithCurrencyCode);
                        J5.y_2.p(V_2.i(convertViewModel2), null, null, new CreateExpenseCoroutine(convertViewModel2, id2, orderCode2, productId, displayValueWithCurrencyCode, isChecked, null), 3);
                    }
                } else {
                    z5.i_2.h("taldeRixListType");
                    throw null;
                }
                break;
            }
            case 2: {
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) object;
                TaldeRixFragment taldeRixFragment = this.fragment;
                z5.i_2.e("this$0", taldeRixFragment);
                z5.i_2.e("it", confirmDialogFragment);
                confirmDialogFragment.b0();
                v0.L navOptions = new v0.L(false, false, 2131296740, false, false, -1, -1, -1, -1);
                O2.b_2.m(taldeRixFragment).m(2131296474, null, navOptions);
                break;
            }
            default: {
                ConfirmDialogFragment confirmDialogFragment2 = (ConfirmDialogFragment) object;
                TaldeRixFragment taldeRixFragment2 = this.fragment;
                z5.i_2.e("this$0", taldeRixFragment2);
                z5.i_2.e("it", confirmDialogFragment2);
                confirmDialogFragment2.b0();
                O2.b_2.m(taldeRixFragment2).p();
                break;
            }
        }
        return l5.l_2.a;
    }
}
