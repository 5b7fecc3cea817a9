package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Amounts as the app shows them: the value is in minor units (kuruş), shown in lira with dots
 * grouping the thousands and a comma leading two decimals (123450.0 → "1.234,50"), then the
 * currency symbol when one is given ("1.234,50 ₺").
 */
object AmountFormatter {

    @JvmStatic
    fun format(value: Double, symbol: String?): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
        val text = DecimalFormat("#,##0.00", symbols).format(value / 100)
        return if (symbol == null) text else "$text $symbol"
    }
}
