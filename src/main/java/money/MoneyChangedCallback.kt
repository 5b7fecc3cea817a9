package money

import com.dalvobex.multiflex.common.view.moneytextinput.MoneyTextInput

/**
 * Run by the MoneyTextWatcher after each change: hands the input's current amount to its
 * listener, when one is set.
 */
class MoneyChangedCallback(private val input: MoneyTextInput) : () -> Unit {
    override fun invoke() {
        input.moneyChangedListener?.onMoneyChanged(input.getMoney())
    }
}
