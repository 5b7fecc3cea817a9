package app.sync

import com.dalvobex.multiflex.data.model.SalePoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import resource.Resource
import resource.Success

internal suspend fun FlowCollector<Resource<List<SalePoint>>>.emitSalePoints(
    repository: CouponRepository,
    ids: List<Int>
) {
    // salePointsState holds the last fetch time in epoch millis, and a value of 0 or less means
    // never fetched. The cast throws if the value is not a Number.
    val lastFetch = (repository.salePointsState.first as Number).toLong()
    // Stale once the last fetch is more than a day old
    val isStale = lastFetch > 0 &&
        System.currentTimeMillis() - lastFetch > 86_400_000L

    if (lastFetch <= 0 || isStale) {
        // Never fetched or stale: refresh in the repository's scope and emit its result.
        val task: suspend CoroutineScope.() -> Resource<List<SalePoint>> = { refreshSalePoints(repository, ids) }
        // Runs in externalScope, so cancelling this collector only stops the await and the refresh
        // itself keeps running.
        val result = repository.externalScope.async(block = task).await()
        emit(result)
        return
    }

    // Still fresh: emit the cached entries for the requested pages while holding the lock.
    repository.salePointsMutex.withLock {
        val cached = CouponRepository.filterSalePoints(repository, ids) as List<SalePoint>
        // The collector runs while the Mutex is held, and because it is not reentrant, taking the
        // same lock downstream would deadlock.
        emit(Success(cached))
    }
}
