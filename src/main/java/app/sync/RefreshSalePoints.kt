package app.sync

import app.util.toResource
import com.dalvobex.multiflex.data.model.SalePoint
import kotlinx.coroutines.sync.withLock
import resource.Resource

/**
 * Fetches every sale point (no ids asked) and caches them with the time of the fetch in
 * CouponRepository.salePointsState, where emitSalePoints finds any id for a day; returns those
 * with these ids.
 */
internal suspend fun refreshSalePoints(repository: CouponRepository, ids: List<Int>): Resource<List<SalePoint>> {
    val result = repository.couponDataSource.api.getSalePoints(emptyList()).toResource(repository.analyticsHelper)
    if (result is Resource.Success) {
        repository.salePointsMutex.withLock {
            repository.salePointsState = Pair(System.currentTimeMillis(), result.data)
        }
        @Suppress("UNCHECKED_CAST")
        return Resource.Success(CouponRepository.filterSalePoints(repository, ids) as List<SalePoint>)
    }
    return result
}
