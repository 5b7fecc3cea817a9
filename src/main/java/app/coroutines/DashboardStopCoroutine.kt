package app.coroutines

import com.dalvobex.multiflex.ui.dashboard.DashboardActivity

/**
 * Returns only once collectErrorState returns; cancelling the caller stops collection.
 */
internal suspend fun DashboardActivity.dashboardStopCoroutine(
    ) {
    collectErrorState()
}
