package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves the screen for the one before it. */
fun Fragment.navigateBack() {
    findNavController().popBackStack()
}
