/*
 * Collects the shared view model's events into a kind 1 CouponsFragmentCallback for the fragment,
 * suspending until the flow completes or the caller is cancelled.
 */
package app.ui

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment
import kotlinx.coroutines.CoroutineScope

class CouponsObserver(
    private val fragment: CouponsFragment,
) {
    suspend operator fun CoroutineScope.invoke() {
        fragment.sharedViewModel.events.collect(CouponsFragmentCallback(fragment, 1))
    }
}
