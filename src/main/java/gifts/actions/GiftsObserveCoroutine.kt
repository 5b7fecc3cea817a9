/*
 * Collects sharedViewModel.events until that flow ends or the calling coroutine is cancelled,
 * handing each event to a GiftsFragmentEventHandler for this fragment.
 */
package gifts.actions

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment

internal class GiftsObserveCoroutine(
    private val fragment: GiftsFragment,
) {
    suspend operator fun invoke() {
        fragment.sharedViewModel.events.collect(
            GiftsFragmentEventHandler(
                fragment, 0
            )
        )
    }
}
