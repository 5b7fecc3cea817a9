package app.sync

import kotlinx.coroutines.flow.FlowCollector
import app.util.toResource
import resource.Resource

suspend fun DeleteProductExpensesCoroutine(
    repository: GiftRepository,
    collector: FlowCollector<Resource<*>>,
    userId: Int,
    orderCode: String,
    productId: Int
) {
    collector.emit(Resource.Loading(true))
    val response = repository.giftDataSource.api.deleteProductExpenses(userId, orderCode, productId)
    // Emits whatever toResource yields, success or failure, between the two Loading emissions.
    collector.emit(response.toResource(repository.analyticsHelper))
    collector.emit(Resource.Loading(false))
}
