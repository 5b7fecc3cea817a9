package money

import com.dalvobex.multiflex.data.model.Money

/**
 * Told the amount of a MoneyTextInput each time its text changes.
 */
fun interface MoneyChangedListener {
    fun onMoneyChanged(money: Money)
}
