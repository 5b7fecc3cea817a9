package gifts.actions

import app.sync.GiftsMaterializationCoroutine
import app.sync.GiftsProgressCoroutine
import app.ui.FlowSource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal class GiftsMergeCoroutine(
    private val owner: GiftsProgressContinuation,
    private val mode: Int,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        // Combines both repository flows and collects the result until they complete.
        combine(
            FlowSource(GiftsProgressCoroutine(enabled, owner.repository, mode)),
            FlowSource(GiftsMaterializationCoroutine(enabled, owner.repository, mode)),
            collectGifts(owner),
        ).collect()
    }
}
