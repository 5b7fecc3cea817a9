/*
 * Ties gift loading to the view lifecycle of fragment. Each time the view reaches STARTED, a
 * GiftsLoadCoroutine for secondFragment runs, and it is cancelled when the view drops below
 * STARTED. invoke stays suspended until that lifecycle is destroyed.
 */
package gifts.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment
import kotlinx.coroutines.CoroutineScope

internal class GiftsStartCollector(
    private val fragment: GiftsFragment,
    private val secondFragment: GiftsFragment,
) {
    suspend operator fun invoke() {
        // Restarts the loader each time the view lifecycle reaches STARTED.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (GiftsLoadCoroutine(secondFragment, null) as suspend CoroutineScope.() -> Unit)()
        }
    }
}
