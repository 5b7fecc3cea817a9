/*
 * While the fragment's view lifecycle is at least STARTED, runs a CouponsFilterCollector for
 * targetFragment. repeatOnLifecycle cancels the block when the view stops and runs it again on
 * restart. The call suspends until that lifecycle is destroyed, so it must start while the
 * fragment has a view.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CouponsFilterLifecycleCollector(
    private val fragment: CouponsFilterFragment,
    completion: Continuation<*>?,
    private val targetFragment: CouponsFilterFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The Java block launches the filter collector into this scope and returns.
            (CouponsFilterCollector(targetFragment, null) as suspend CoroutineScope.() -> Unit)
                .invoke(this)
        }
    }
}
