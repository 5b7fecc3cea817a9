/*
 * Deletes one expense through the remote API and emits, in order, Loading(true), the response
 * mapped by toResource, then Loading(false) to the collector.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import app.util.toResource
import resource.Resource

suspend fun DeleteExpenseCoroutine(
    repository: GiftRepository,
    collector: FlowCollector<Resource<*>>,
    userId: Int,
    orderCode: String,
    expenseId: Int
) {
    collector.emit(Resource.Loading(true))
    val response = repository.giftDataSource.api.deleteExpense(userId, orderCode, expenseId)
    collector.emit(response.toResource(repository.analyticsHelper))
    collector.emit(Resource.Loading(false))
}
