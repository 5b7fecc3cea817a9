@file:JvmName("UiHelpers")

package helpers

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] in a short toast over the fragment's screen. */
fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/** Shows [message] in a short toast over the activity. */
fun Activity.showToastInActivity(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
