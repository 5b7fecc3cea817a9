package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Amounts as the app shows them: dots group the thousands and a comma leads two decimals
 * ("1.234,50"), then the currency symbol when one is given ("1.234,50 ₺").
 */
object AmountFormatter {

    @JvmStatic
    fun format(value: Double, symbol: String?): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
        val text = DecimalFormat("#,##0.00", symbols).format(value)
        return if (symbol == null) text else "$text $symbol"
    }
}
