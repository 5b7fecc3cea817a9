package app.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.DashboardActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time the activity's lifecycle reaches the started state.
 */
internal suspend fun DashboardActivity.dashboardLifecycleCoroutine(
    block: suspend CoroutineScope.() -> Unit,
) {
    // block is cancelled when the lifecycle drops below STARTED and relaunched on return; this
    // call suspends until destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
