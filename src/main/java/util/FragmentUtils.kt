package util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Small view helpers for the screens.
 */
object FragmentUtils {

    /** Closes the soft keyboard that [view] has open. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
