package app.gift.expense

import com.dalvobex.multiflex.data.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadGiftDataLambda(
    private val viewModel: GiftViewModel,
    private val giftId: Int,
    private val orderCode: String,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reset first so lists from an earlier load aren't kept.
        viewModel.brands = arrayListOf()
        viewModel.items = arrayListOf()
        viewModel.expenses = arrayListOf()
        viewModel.productCoupons = arrayListOf()
        val async1 = scope.async {
            OrderLoader(viewModel, giftId, orderCode, forceRefresh).invoke()
        }
        val async2 = scope.async { BalanceFlowLambda(viewModel).invoke() }
        viewModel.couponsState.value = Resource.Loading(true)

        // Both loaders start concurrently, but the balance flow is fully collected before gift
        // details.
        async2.await().collect(ActionCollector(viewModel, 3))
        async1.await().collect(GiftDetailCollector(viewModel, giftId, orderCode))

    }
}
