package app.sync

import kotlinx.coroutines.flow.FlowCollector
import com.dalvobex.multiflex.data.model.Gift
import kotlinx.coroutines.sync.withLock
import app.util.toResource
import resource.Resource

suspend fun SyncGiftsCoroutine(
  appRepresentative: GiftRepository,
  collector: FlowCollector<Resource<*>>,
  forceRefresh: Boolean,
  id: Int
) {
  // Serve the cached list unless a refresh is forced
  if (!forceRefresh && appRepresentative.filteredGifts.isNotEmpty()) {
    appRepresentative.filteredGiftsMutex.withLock {
      collector.emit(Resource.Success(appRepresentative.filteredGifts))
    }
    return
  }
  collector.emit(Resource.Loading(true))
  val response = appRepresentative.giftDataSource.api.getGifts(id, 1, 3)
  val result = response.toResource(appRepresentative.analyticsHelper)
  if ((result is Resource.Success)) {
    // Every fetched gift is marked owned before caching and emitting.
    val data = result.data as List<Gift>?
    val gifts = data?.map { gift ->
      gift.copy(isConverted = true)
    }
    appRepresentative.filteredGiftsMutex.withLock {
      // Null data is stored as an empty list, so the next call without forceRefresh fetches again.
      appRepresentative.filteredGifts = (gifts ?: emptyList<Gift>())
    }
    // Emits the mapped list, which stays null when data was null.
    collector.emit(Resource.Success(gifts))
  } else {
    collector.emit(result)
  }
  collector.emit(Resource.Loading(false))
}
