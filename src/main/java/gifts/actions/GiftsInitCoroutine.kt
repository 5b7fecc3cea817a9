/*
 * Wraps the fragment's collectConvertedGifts as a suspend call that returns when that call does.
 */
package gifts.actions

import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment

internal class GiftsInitCoroutine(
    private val fragment: GiftsFragment,
) {
    suspend operator fun invoke() {
        fragment.collectConvertedGifts()
    }
}
