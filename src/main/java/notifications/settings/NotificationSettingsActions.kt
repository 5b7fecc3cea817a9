package notifications.settings

import androidx.lifecycle.viewModelScope
import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.data.model.NotificationPreference
import com.dalvobex.multiflex.data.model.NotificationPreferenceListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource

/** The signed-in user's id, from the stored sign-in. */
private suspend fun NotificationSettingsViewModel.userId(): Int =
    (storage.confirmOtpStore.first() as ConfirmOtp).id

/**
 * Loads the user's notification preferences into loadState (FlowForwarder 0) as list rows: each
 * preference's label, then one switch row per channel. Loads and saves run from the main queue, so
 * that a reply that comes back at once still reaches the screen.
 */
suspend fun NotificationSettingsViewModel.loadPreferences() = withContext(Dispatchers.Main) {
    preferences.getNotificationPreferences(userId())
        .map { resource ->
            if (resource is Resource.Success) Resource.Success(resource.data.toListItems()) else resource
        }
        .collect(FlowForwarder(this@loadPreferences, 0))
}

/** Saves one channel switch into saveState (FlowForwarder 1); no item: nothing to save. */
fun NotificationSettingsViewModel.save(item: NotificationPreferenceListItem.Item?) {
    if (item == null) return
    viewModelScope.launch(Dispatchers.Main) {
        preferences.updateNotificationPreference(userId(), item.id, item.channel.code, item.enabled)
            .collect(FlowForwarder(this@save, 1))
    }
}

private fun List<NotificationPreference>.toListItems(): List<NotificationPreferenceListItem> =
    flatMap { preference ->
        listOf(NotificationPreferenceListItem.Header(preference.label)) +
            preference.preferences.map { channel ->
                NotificationPreferenceListItem.Item(
                    id = preference.id,
                    enabled = channel.enabled,
                    channel = channel.channel,
                    drawableResId = channel.channel.getNotificationPreferenceImageResId()
                )
            }
    }
