/*
 * Models a parcelable notification record, created from a remote notification response through the
 * companion factory.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcelable
import com.dalvobex.multiflex.data.remote.response.NotificationResponse
import com.dalvobex.multiflex.data.type.NotificationType
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class Notification(
    val id: String = UUID.randomUUID().toString(),
    val title: String?,
    val body: String?,
    val type: NotificationType?,
    var read: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Missing aps or alert gives a null title and body; each call gets a new random id, and
         * read starts false.
         */
        fun from(notificationResponse: NotificationResponse): Notification {
            return Notification(
                title = notificationResponse.aps?.alert?.title,
                body = notificationResponse.aps?.alert?.body,
                type = notificationResponse.type
            )
        }
    }
}
