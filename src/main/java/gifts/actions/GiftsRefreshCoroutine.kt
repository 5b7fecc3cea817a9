package gifts.actions

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment

internal class GiftsRefreshCoroutine(
    private val fragment: GiftsFragment,
) {
    /**
     * Suspends the caller until collectGifts returns.
     */
    suspend operator fun invoke() {
        fragment.collectGifts()
    }
}
