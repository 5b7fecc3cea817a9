package app.sync

import app.util.toResource
import com.dalvobex.multiflex.data.model.SalePoint
import kotlinx.coroutines.sync.withLock
import resource.Resource

/**
 * Fetches the sale points with these ids and caches them with the time of the fetch in
 * CouponRepository.couponsState (refreshPages serves them from there for a day).
 */
internal suspend fun refreshEndpoints(repository: CouponRepository, ids: List<Int>): Resource<List<SalePoint>> {
    val result = repository.couponDataSource.api.getSalePoints(ids).toResource(repository.analyticsHelper)
    if (result is Resource.Success) {
        repository.errorState.withLock {
            repository.couponsState = Pair(System.currentTimeMillis(), result.data)
        }
    }
    return result
}
