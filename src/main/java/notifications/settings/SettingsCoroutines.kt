package notifications.settings

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The settings screen's load results, collected while the scope lives (SettingsCollector). */
class LoadSettingsCoroutine(
    private val fragment: NotificationSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeSettings()
}

/** The settings screen's save results, collected while the scope lives (SettingsCollector). */
class RefreshSettingsCoroutine(
    private val fragment: NotificationSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeSaveState()
}
