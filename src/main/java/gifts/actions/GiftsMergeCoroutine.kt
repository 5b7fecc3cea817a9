/*
 * Loads all gifts and converted gifts from the view model's giftRepository side by side. Both
 * flows get the same enabled and mode values. Each flow body hands its own collector to its
 * loader, and the latest value from each is passed together to the transform that
 * collectGifts(owner) builds.
 */
package gifts.actions

import app.sync.LoadAllGiftsCoroutine
import app.sync.LoadConvertedGiftsCoroutine
import gifts.GiftsViewModel
import gifts.collectGifts
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal class GiftsMergeCoroutine(
    private val owner: GiftsViewModel,
    private val mode: Int,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        // Combines both repository flows and collects the result until they complete.
        combine(
            flow { LoadAllGiftsCoroutine(owner.giftRepository, this, enabled, mode) },
            flow { LoadConvertedGiftsCoroutine(owner.giftRepository, this, enabled, mode) },
            collectGifts(owner),
        ).collect()
    }
}
