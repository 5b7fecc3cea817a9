package storage

import app.data.PreferenceKeys
import app.data.PreferencesRepository
import com.dalvobex.multiflex.data.model.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The notifications the user received, stored for the notification list (prefs_notification_list,
 * newest first).
 */
class NotificationStorage(private val preferences: PreferencesRepository) {

    /** Adds [notification] at the top of the stored list; blocks the calling (push) thread. */
    fun add(notification: Notification) = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val stored = (preferences.observeNotifications() as Flow<List<Notification>>).first()
        preferences.saveSetting(PreferenceKeys.NOTIFICATION_LIST_KEY, listOf(notification) + stored)
    }
}
