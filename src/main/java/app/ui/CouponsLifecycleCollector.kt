/*
 * While the fragment's view is at least STARTED, runs a CouponsObserver for targetFragment,
 * restarting it on each return to STARTED. invoke is an extension on CoroutineScope, so a scope
 * must be its receiver.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment
import kotlinx.coroutines.CoroutineScope

class CouponsLifecycleCollector(
    private val fragment: CouponsFragment,
    private val targetFragment: CouponsFragment,
) {
    suspend operator fun CoroutineScope.invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CouponsObserver(targetFragment).run {
                invoke()
            }
        }
    }
}
