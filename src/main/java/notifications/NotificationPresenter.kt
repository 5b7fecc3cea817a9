/*
 * Builds and posts one system notification per push message and hands the message to
 * NotificationStorage; posting depends on the notification permission, storing does not.
 */
package notifications

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Notification
import storage.NotificationStorage

/**
 * Shows a push message as a system notification that opens the app, and keeps it for the
 * notification list.
 */
object NotificationPresenter {

    @JvmStatic
    fun showNotification(service: Service, notification: Notification, storage: NotificationStorage) {
        val manager = NotificationManagerCompat.from(service)
        val channelId = service.getString(R.string.notification_channel_id)
        // Created on every call; creating a channel that already exists leaves it in place, and
        // before Android 8 the compat call does nothing.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(service.getString(R.string.notification_channel_name))
                .build()
        )
        val launchIntent = service.packageManager.getLaunchIntentForPackage(service.packageName)
        // No launch intent for the package leaves the notification with no tap action. Request
        // code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent, updated to the
        // latest intent; FLAG_IMMUTABLE is required from Android 12.
        val contentIntent = launchIntent?.let {
            PendingIntent.getActivity(service, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val systemNotification = NotificationCompat.Builder(service, channelId)
            .setSmallIcon(R.drawable.ic_notifications)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // From Android 13 a notification is posted only with the permission (DashboardActivity
        // asks for it); it is stored for the list either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(service, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            // The id comes from the message's id, so a message with the same id replaces the
            // notification already shown.
            manager.notify(notification.id.hashCode(), systemNotification)
        }
        storage.add(notification)
    }
}
