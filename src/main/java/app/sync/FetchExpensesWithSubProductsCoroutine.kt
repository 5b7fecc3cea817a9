/*
 * Sends sub-product quantities for one expense of an order through GiftRepository's API, writing
 * progress and outcome into a collector that the caller supplies.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest
import app.util.toResource
import resource.Resource

/**
 * Converts a balance again, as sub-product quantities: Loading(true), the handled result, then
 * Loading(false).
 */
suspend fun FetchExpensesWithSubProductsCoroutine(
  repository: GiftRepository,
  collector: FlowCollector<Resource<*>>,
  userId: Int,
  orderCode: String,
  expenseId: Int,
  request: ExpensesWithSubProductsRequest
) {
  collector.emit(Resource.Loading(true))
  // If this call throws, nothing more is emitted, so Loading(false) never reaches the collector.
  val response = repository.giftDataSource.api.updateExpensesWithSubProducts(userId, orderCode, expenseId, request)
  collector.emit(response.toResource(repository.analyticsHelper))
  collector.emit(Resource.Loading(false))
}
