package app.sync

import kotlinx.coroutines.flow.FlowCollector
import com.dalvobex.multiflex.data.remote.request.UpdateExpenseRequest
import app.util.toResource
import resource.Resource

suspend fun UpdateExpenseCoroutine(
  appRepresentative: GiftRepository,
  collector: FlowCollector<Resource<*>>,
  id: Int,
  key: String,
  number: Int,
  request: UpdateExpenseRequest
) {
  // Loading(true) precedes the update and Loading(false) follows its handled result.
  collector.emit(Resource.Loading(true))
  val response = appRepresentative.giftDataSource.api.updateExpense(id, key, number, request)
  collector.emit(response.toResource(appRepresentative.analyticsHelper))
  collector.emit(Resource.Loading(false))
}
