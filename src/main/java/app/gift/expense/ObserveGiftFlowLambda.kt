package app.gift.expense

import app.binding.FragmentGiftsDetailBinding
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment

class ObserveGiftFlowLambda(private val outer: GiftsDetailFragment) {
    suspend operator fun invoke() {
        // Throws if binding is null or isn't a FragmentGiftsDetailBinding.
        val giftItemView = (outer.binding!! as FragmentGiftsDetailBinding).giftItemView
        // The gift card timer's expiry flag.
        giftItemView.giftTimerComplete.apply { collect(GiftsDetailFlowCollector(outer, 0)) }
    }
}
