/*
 * Runs LaunchDetailJobsCoroutine for the fragment each time its view lifecycle reaches STARTED,
 * cancelling it below STARTED; invoke suspends until that lifecycle is destroyed.
 */
package app.gift.expense

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment
import kotlinx.coroutines.CoroutineScope

class ObserveStartedLambda(
    private val outer: GiftsDetailFragment,
    private val vWithBinding: GiftsDetailFragment
) {
    suspend operator fun invoke() = outer.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { (LaunchDetailJobsCoroutine(vWithBinding, null) as suspend CoroutineScope.() -> Unit)() }
}
