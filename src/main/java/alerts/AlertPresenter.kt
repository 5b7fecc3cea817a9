/*
 * Builds, styles and shows a Snackbar over the activity's content view, and returns it so the
 * caller can dismiss it later. The text, duration, background colour and optional start icon all
 * come from the arguments. A tap first runs the listener and then dismisses the bar only when
 * tapToDismiss is set.
 */
package alerts

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.DrawableRes
import com.dalvobex.multiflex.data.type.AlertType
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The app's alert: a bar over the activity's content with the [title] and [message], coloured by
 * [type], shown for [durationMillis] (null: until dismissed). With [tapToDismiss] a tap closes it;
 * [listener] is told of the tap.
 */
object AlertPresenter {

    @JvmStatic
    fun showAlert(
        activity: Activity,
        type: AlertType,
        message: String,
        @DrawableRes icon: Int?,
        durationMillis: Long?,
        showIcon: Boolean,
        title: String?,
        tapToDismiss: Boolean,
        listener: View.OnClickListener?
    ): Snackbar {
        // A null or empty title shows the message alone; otherwise the title sits on its own line
        // above the message.
        val text = if (title.isNullOrEmpty()) message else "$title\n$message"
        // The value is taken as milliseconds, so 3000 shows the bar for three seconds; null keeps
        // it until dismissed.
        val duration = durationMillis?.toInt() ?: Snackbar.LENGTH_INDEFINITE
        val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, text, duration)
        snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        snackbar.view.setBackgroundColor(
            when (type) {
                // The when is exhaustive, so a new AlertType needs its own colour here before the
                // code compiles.
                AlertType.ERROR -> Color.parseColor("#C62828")
                AlertType.WARNING -> Color.parseColor("#EF6C00")
                AlertType.SUCCESS -> Color.parseColor("#2E7D32")
            }
        )
        if (showIcon && icon != null) {
            snackbar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
        snackbar.view.setOnClickListener { view ->
            listener?.onClick(view)
            if (tapToDismiss) snackbar.dismiss()
        }
        snackbar.show()
        return snackbar
    }
}
