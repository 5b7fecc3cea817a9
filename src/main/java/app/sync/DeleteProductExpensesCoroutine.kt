package app.sync

import kotlinx.coroutines.flow.FlowCollector
import app.util.toResource
import resource.Resource

suspend fun DeleteProductExpensesCoroutine(
    appRepresentative: GiftRepository,
    collector: FlowCollector<Resource<*>>,
    id: Int,
    key: String,
    number: Int
) {
    collector.emit(Resource.Loading(true))
    val response = appRepresentative.giftDataSource.api.deleteProductExpenses(id, key, number)
    // Emits whatever handleResponse yields, success or failure, between the two Loading emissions.
    collector.emit(response.toResource(appRepresentative.analyticsHelper))
    collector.emit(Resource.Loading(false))
}
