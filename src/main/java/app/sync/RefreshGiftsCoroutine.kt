package app.sync

import kotlinx.coroutines.flow.FlowCollector
import com.dalvobex.multiflex.data.model.Gift
import kotlinx.coroutines.sync.withLock
import app.util.toResource
import resource.Resource

suspend fun RefreshGiftsCoroutine(
  appRepresentative: GiftRepository,
  collector: FlowCollector<Resource<*>>,
  forceRefresh: Boolean,
  id: Int
) {
  // Serve the cached list unless a refresh is forced
  if (!forceRefresh && appRepresentative.allGifts.isNotEmpty()) {
    appRepresentative.allGiftsMutex.withLock {
      collector.emit(Resource.Success(appRepresentative.allGifts))
    }
    return
  }
  collector.emit(Resource.Loading(true))
  val response = appRepresentative.giftDataSource.api.getAllGifts(id)
  val result = response.toResource(appRepresentative.analyticsHelper)
  if ((result is Resource.Success)) {
    appRepresentative.allGiftsMutex.withLock {
      val gifts = result.data as List<Gift>?
      appRepresentative.allGifts = (gifts ?: emptyList<Gift>())
    }
  }
  // The handled result is emitted unchanged, whether success or failure.
  collector.emit(result)
  collector.emit(Resource.Loading(false))
}
