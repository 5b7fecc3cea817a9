/*
 * Loads a user's gifts into the caller's collector. It serves GiftRepository.allGifts when that
 * list holds entries, and otherwise fetches them and caches a success under allGiftsMutex. Loading
 * brackets surround only a fetch.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import com.dalvobex.multiflex.data.model.Gift
import kotlinx.coroutines.sync.withLock
import app.util.toResource
import resource.Resource

suspend fun LoadAllGiftsCoroutine(
  repository: GiftRepository,
  collector: FlowCollector<Resource<*>>,
  forceRefresh: Boolean,
  userId: Int
) {
  // Serve the cached list unless a refresh is forced
  if (!forceRefresh && repository.allGifts.isNotEmpty()) {
    repository.allGiftsMutex.withLock {
      collector.emit(Resource.Success(repository.allGifts))
    }
    return
  }
  collector.emit(Resource.Loading(true))
  val response = repository.giftDataSource.api.getAllGifts(userId)
  val result = response.toResource(repository.analyticsHelper)
  if ((result is Resource.Success)) {
    repository.allGiftsMutex.withLock {
      // A null list is cached as empty, so the next call without forceRefresh fetches again.
      val gifts = result.data as List<Gift>?
      repository.allGifts = (gifts ?: emptyList<Gift>())
    }
  }
  // The handled result is emitted unchanged, whether success or failure.
  collector.emit(result)
  collector.emit(Resource.Loading(false))
}
