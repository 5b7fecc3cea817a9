/*
 * Loads the user's converted gifts from the repository's in-memory cache or from the remote API.
 * After a successful fetch, the gifts are marked converted and stored in repository.convertedGifts
 * under convertedGiftsMutex, so later calls without forceRefresh reuse that list.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import com.dalvobex.multiflex.data.model.Gift
import kotlinx.coroutines.sync.withLock
import app.util.toResource
import resource.Resource

suspend fun LoadConvertedGiftsCoroutine(
  repository: GiftRepository,
  collector: FlowCollector<Resource<*>>,
  forceRefresh: Boolean,
  userId: Int
) {
  // Serve the cached list unless a refresh is forced
  if (!forceRefresh && repository.convertedGifts.isNotEmpty()) {
    repository.convertedGiftsMutex.withLock {
      collector.emit(Resource.Success(repository.convertedGifts))
    }
    // The cache path returns without emitting any Loading events.
    return
  }
  collector.emit(Resource.Loading(true))
  val response = repository.giftDataSource.api.getConvertedGifts(userId, 1, 3)
  val result = response.toResource(repository.analyticsHelper)
  if ((result is Resource.Success)) {
    // Every fetched gift is marked converted before caching and emitting.
    val data = result.data as List<Gift>?
    val gifts = data?.map { gift ->
      gift.copy(isConverted = true)
    }
    repository.convertedGiftsMutex.withLock {
      // A null payload caches an empty list, but Success(null) is still emitted below.
      repository.convertedGifts = (gifts ?: emptyList<Gift>())
    }
    collector.emit(Resource.Success(gifts))
  } else {
    collector.emit(result)
  }
  collector.emit(Resource.Loading(false))
}
