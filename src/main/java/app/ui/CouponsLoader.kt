package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CouponsLoader(
    private val model: CouponsViewModel,
    private val forceRefresh: Boolean,
    private val page: Int,
) {
    suspend operator fun CoroutineScope.invoke() {
        val couponRepository = model.couponRepository

        // The cached list is reused unless a refresh is forced or the cache is empty; otherwise
        // the given page is fetched. Nothing runs until both flows have emitted once, and every
        // later emission re-runs onCouponsLoaded with the latest pair.
        combine(
            if (!forceRefresh && couponRepository.coupons.isNotEmpty()) couponRepository.getCachedCoupons() else couponRepository.getCoupons(
                page, forceRefresh
            ),
            model.preferenceStorage.observeCoupons(),
        ) { coupons, storedCoupons ->
            model.onCouponsLoaded(coupons, storedCoupons)
        }.collect()
    }

}
