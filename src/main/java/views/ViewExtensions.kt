package views

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Gives a clickable view the theme's selectable-item ripple as its foreground, so a tap shows.
 */
fun View.applyTouchFeedback() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    if (outValue.resourceId != 0) {
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }
}
