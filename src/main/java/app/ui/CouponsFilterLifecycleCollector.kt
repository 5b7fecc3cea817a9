package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment
import kotlinx.coroutines.CoroutineScope

class CouponsFilterLifecycleCollector(
    private val fragment: CouponsFilterFragment,
    private val targetFragment: CouponsFilterFragment,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Filter collection runs only while the view is at least STARTED, restarting each time it
        // returns.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CouponsFilterCollector(targetFragment).run {
                invoke()
            }
        }
    }
}
