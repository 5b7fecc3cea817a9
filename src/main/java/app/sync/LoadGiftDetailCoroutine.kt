/*
 * Fetches one gift's detail and sets its nested gift's isConverted to the caller's owned flag
 * before emitting it between Loading(true) and Loading(false).
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import com.dalvobex.multiflex.data.model.GiftDetail
import app.util.toResource
import resource.Resource

suspend fun LoadGiftDetailCoroutine(
  repository: GiftRepository,
  collector: FlowCollector<Resource<*>>,
  userId: Int,
  orderCode: String,
  owned: Boolean
) {
  collector.emit(Resource.Loading(true))
  val response = repository.giftDataSource.api.getGiftDetail(userId, orderCode)
  val result = response.toResource(repository.analyticsHelper)
  if ((result is Resource.Success)) {
    val data = result.data as GiftDetail?
    val detail = data?.let { it.copy(gift = it.gift.copy(isConverted = owned)) }
    collector.emit(Resource.Success(detail))
  } else {
    // Results other than success are emitted exactly as toResource produced them.
    collector.emit(result)
  }
  collector.emit(Resource.Loading(false))
}
