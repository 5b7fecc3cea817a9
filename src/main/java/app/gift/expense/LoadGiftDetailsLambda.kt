package app.gift.expense

import app.sync.approveGift

class LoadGiftDetailsLambda(
    private val viewModel: GiftViewModel,
    private val userId: Int,
    private val orderCode: String
) {
    suspend operator fun invoke() {
        // Suspends until the fetch flow completes, passing every emission to ActionCollector.
        approveGift(viewModel.giftRepository, userId, orderCode)
            .collect(ActionCollector(viewModel, 0))
    }
}
