package money

import android.text.Editable
import android.text.TextWatcher
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Keeps a money field's text as the currency symbol followed by the whole amount with dots
 * between the thousands ("₺1.250"), then runs onChanged. Digits after a decimal comma are
 * dropped; text without digits is cleared.
 */
class MoneyTextWatcher(
    @JvmField var currency: String,
    private val onChanged: () -> Unit
) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.toString().substringBefore(',').filter { it.isDigit() }
        val formatted = if (digits.isEmpty()) "" else currency + group(digits)
        if (formatted != s.toString()) {
            formatting = true
            try {
                s.replace(0, s.length, formatted)
            } finally {
                formatting = false
            }
        }
        onChanged()
    }

    private fun group(digits: String): String {
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = '.' }
        return DecimalFormat("#,##0", symbols).format(BigInteger(digits))
    }
}
