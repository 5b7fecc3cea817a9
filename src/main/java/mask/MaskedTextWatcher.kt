/*
 * Reformats phone digits in place on each edit and forwards the three TextWatcher callbacks to an
 * optional inner listener; the text is rebuilt from its digits, so typed spaces or brackets never
 * survive.
 */
package mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Shows the digits typed into [editText] as a phone number, "(532) 123 45 67" (10 digits at most),
 * and hands each change on to [listener]. rawText is the digits alone.
 */
class MaskedTextWatcher(private val editText: EditText, private val listener: TextWatcher?) : TextWatcher {

    /**
     * Set while the watcher rewrites the text, so the nested afterTextChanged fired by replace
     * returns at once.
     */
    private var formatting = false

    var rawText: String = ""
        private set

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        rawText = s.filter { it.isDigit() }.take(DIGITS).toString()
        val masked = format(rawText)
        if (masked != s.toString()) {
            formatting = true
            s.replace(0, s.length, masked)
            // The caret goes to the end of the rewritten text.
            editText.setSelection(masked.length)
            formatting = false
        }
        // Only the outer call reaches the listener, and it sees the final masked text.
        listener?.afterTextChanged(s)
    }

    /**
     * Separators go before indexes 0, 3, 6 and 8, so a partial number stays open: 53 gives "(53"
     * and 5321 gives "(532) 1".
     */
    private fun format(digits: String) = buildString {
        digits.forEachIndexed { i, c ->
            when (i) {
                0 -> append('(')
                3 -> append(") ")
                6, 8 -> append(' ')
            }
            append(c)
        }
    }

    companion object {
        const val DIGITS = 10
    }
}
