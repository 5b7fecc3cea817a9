package app.gift.expense

import app.binding.GiftsDetailBindingHolder
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment

class ObserveGiftFlowLambda(private val outer: GiftsDetailFragment) {
    suspend operator fun invoke() {
        // Throws if binding is null or isn't a GiftsDetailBindingHolder.
        val b = (outer.binding!! as GiftsDetailBindingHolder).binding
        // A null giftsFlow is skipped.
        b.giftsFlow?.apply { collect(GiftsCollectCallback(outer, 0)) }
    }
}
