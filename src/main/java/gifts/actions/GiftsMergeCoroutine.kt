package gifts.actions

import app.sync.RefreshGiftsCoroutine
import app.sync.SyncGiftsCoroutine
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
            flow { RefreshGiftsCoroutine(owner.giftRepository, this, enabled, mode) },
            flow { SyncGiftsCoroutine(owner.giftRepository, this, enabled, mode) },
            collectGifts(owner),
        ).collect()
    }
}
