package app.util

import android.app.Activity
import android.content.Intent

/**
 * Screen-to-screen helpers.
 */
object FragmentExtensions {

    /** Starts [intent] from [activity], then finishes [activity] when [finish]. */
    @JvmStatic
    fun openActivity(activity: Activity, intent: Intent, finish: Boolean) {
        activity.startActivity(intent)
        if (finish) activity.finish()
    }
}
