package windowext

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/**
 * A screen's status bar icons: dark over a light screen ([lightStatusBar]), light over a dark one.
 */
fun configureWindow(fragment: Fragment, lightStatusBar: Boolean) {
    val window = fragment.requireActivity().window
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
}
