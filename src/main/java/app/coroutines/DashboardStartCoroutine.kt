package app.coroutines

import com.dalvobex.multiflex.ui.dashboard.DashboardActivity

/**
 * Returns only once collectLoadingState returns; cancelling the caller stops collection.
 */
internal suspend fun DashboardActivity.dashboardStartCoroutine(
    ) {
    collectLoadingState()
}
