package app.gift.expense

import app.binding.FragmentGiftsDetailBinding as GiftsDetailBindingHolder
import app.gift.expense.GiftsDetailFlowCollector as GiftsCollectCallback
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment

class ObserveGiftFlowLambda(private val outer: GiftsDetailFragment) {
    suspend operator fun invoke() {
        // Throws if binding is null or isn't a GiftsDetailBindingHolder.
        val b = (outer.binding!! as GiftsDetailBindingHolder).giftItemView
        // The gift card timer's expiry flag.
        b.giftTimerComplete.apply { collect(GiftsCollectCallback(outer, 0)) }
    }
}
