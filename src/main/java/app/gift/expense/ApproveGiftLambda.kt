package app.gift.expense

import app.sync.approveGift

class ApproveGiftLambda(
    private val viewModel: GiftViewModel,
    private val userId: Int,
    private val orderCode: String
) {
    suspend operator fun invoke() {
        // Suspends until the approval flow completes, passing every emission to ActionCollector.
        approveGift(viewModel.giftRepository, userId, orderCode)
            .collect(ActionCollector(viewModel, 0))
    }
}
