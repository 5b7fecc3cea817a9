@file:JvmName("UiHelpers")

package helpers

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] briefly over the fragment's screen. */
fun showToast(fragment: Fragment, message: String) {
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}
