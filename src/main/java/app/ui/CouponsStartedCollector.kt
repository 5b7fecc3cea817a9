/*
 * Collects the coupons fragment's state while its view lifecycle is at least STARTED.
 * repeatOnLifecycle cancels the collection on stop and restarts it on the next start.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment

class CouponsStartedCollector(
    val lifecycleOwner: CouponsFragment,
    val fragmentCopy: CouponsFragment
) {
    suspend operator fun invoke() {
        lifecycleOwner.viewLifecycleOwner.lifecycle
            .repeatOnLifecycle(Lifecycle.State.STARTED) {
                CouponsStateCollector(fragmentCopy)()
            }
    }
}
