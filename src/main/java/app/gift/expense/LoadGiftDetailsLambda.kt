package app.gift.expense

import app.sync.approveGift

class LoadGiftDetailsLambda(
    private val viewModel: GiftViewModel,
    private val giftId: Int,
    private val orderCode: String
) {
    suspend operator fun invoke() {
        // Suspends until the fetch flow completes, passing every emission to ActionCollector.
        approveGift(viewModel.giftRepository, giftId, orderCode)
            .collect(ActionCollector(viewModel, 0))
    }
}
