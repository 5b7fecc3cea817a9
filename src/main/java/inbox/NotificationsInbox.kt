/*
 * Handles the notification list's taps and feeds its rows from the stored notifications.
 * NotificationsActionHandler either navigates to the settings or saves the stored list again with
 * one row marked read; NotificationsCollector streams the stored notifications to the screen's
 * handler for as long as its coroutine runs.
 */
package inbox

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.data.PreferenceKeys
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Notification
import com.dalvobex.multiflex.ui.dashboard.notifications.NotificationsFragment
import kotlin.coroutines.Continuation
import app.ui.CouponsEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The notification list's taps: kind 0 the toolbar action (an AppCompatImageView), which opens the
 * notification settings; any other kind a row (a Notification), which is marked read in the store.
 */
class NotificationsActionHandler(
    private val fragment: NotificationsFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for any other value; the view itself is not
                // used after that.
                value as AppCompatImageView
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_navigation_notifications_to_notificationSettingsFragment)
            }
            else -> {
                val notification = value as Notification
                // A row that is already read saves nothing.
                if (notification.read) return
                val store = fragment.notificationsRepository
                // Runs in the view's lifecycle scope, so the save is cancelled if the view is
                // destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    val stored = (store.observeNotifications() as Flow<List<Notification>>).first()
                    // The whole stored list is written back, with only rows of the tapped id
                    // copied as read: for rows 1, 2, 3 and a tap on 2, the saved list is 1, 2
                    // (read), 3.
                    store.saveSetting(
                        PreferenceKeys.NOTIFICATION_LIST_KEY,
                        stored.map { if (it.id == notification.id) it.copy(read = true) else it }
                    )
                }
            }
        }
    }
}

/**
 * Collects the stored notifications into the list while the view lives.
 */
class NotificationsCollector(
    private val fragment: NotificationsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val target: NotificationsFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the repository's flow keeps emitting; each emitted list goes to the
        // kind-3 CouponsEventHandler of target.
        fragment.notificationsRepository.observeNotifications().collect(CouponsEventHandler(3, target))
    }
}
