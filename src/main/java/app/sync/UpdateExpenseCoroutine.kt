/*
 * Sends an expense update for the given user, order and expense id to the remote API, and emits
 * the toResource-mapped response between Loading(true) and Loading(false).
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import com.dalvobex.multiflex.data.remote.request.UpdateExpenseRequest
import app.util.toResource
import resource.Resource

suspend fun UpdateExpenseCoroutine(
  repository: GiftRepository,
  collector: FlowCollector<Resource<*>>,
  userId: Int,
  orderCode: String,
  expenseId: Int,
  request: UpdateExpenseRequest
) {
  collector.emit(Resource.Loading(true))
  val response = repository.giftDataSource.api.updateExpense(userId, orderCode, expenseId, request)
  collector.emit(response.toResource(repository.analyticsHelper))
  collector.emit(Resource.Loading(false))
}
