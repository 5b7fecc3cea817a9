package app.sync

import kotlinx.coroutines.flow.FlowCollector
import app.util.toResource
import resource.Resource

suspend fun DeleteExpenseCoroutine(
    appRepresentative: GiftRepository,
    collector: FlowCollector<Resource<*>>,
    id: Int,
    key: String,
    number: Int
) {
    // Brackets the call with Loading(true) and Loading(false), emitting the handled response
    // between them.
    collector.emit(Resource.Loading(true))
    val response = appRepresentative.giftDataSource.api.deleteExpense(id, key, number)
    collector.emit(response.toResource(appRepresentative.analyticsHelper))
    collector.emit(Resource.Loading(false))
}
