package app.gift.expense

import app.sync.fetchById

class LoadGiftDetailsLambda(
    private val viewModel: GiftViewModel,
    private val userId: Int,
    private val orderCode: String
) {
    suspend operator fun invoke() {
        // Suspends until the fetch flow completes, passing every emission to ActionCollector.
        fetchById(viewModel.giftRepository, userId, orderCode)
            .collect(ActionCollector(viewModel, 0))
    }
}
