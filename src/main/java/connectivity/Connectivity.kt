package connectivity

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import events.IntEmitter

/**
 * Whether the app's notifications reach the user: switched on for the app in the system settings
 * (and, from Android 13, permitted).
 */
class Connectivity(private val context: Context) : IntEmitter {
    override val hasItems: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
