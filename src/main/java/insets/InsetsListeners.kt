package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a screen clear of the system bars drawn over it (edge to edge): the toolbar moves below
 * the status bar, the main content above the navigation bar.
 */
class InsetsListener(private val mainContentView: View, private val toolbar: View) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        toolbar.setPadding(toolbar.paddingLeft, bars.top, toolbar.paddingRight, toolbar.paddingBottom)
        mainContentView.setPadding(mainContentView.paddingLeft, mainContentView.paddingTop, mainContentView.paddingRight, bars.bottom)
        return insets
    }
}

/**
 * Pads a screen's root below the status bar and, when [addBottom], above the navigation bar.
 */
class InsetsFlagListener(private val addBottom: Boolean) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, bars.top, view.paddingRight, if (addBottom) bars.bottom else view.paddingBottom)
        return insets
    }
}
