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
  appRepresentative: GiftRepository,
  collector: FlowCollector<Resource<*>>,
  id: Int,
  key: String,
  number: Int,
  request: ExpensesWithSubProductsRequest
) {
  collector.emit(Resource.Loading(true))
  val response = appRepresentative.giftDataSource.api.updateExpensesWithSubProducts(id, key, number, request)
  collector.emit(response.toResource(appRepresentative.analyticsHelper))
  collector.emit(Resource.Loading(false))
}
