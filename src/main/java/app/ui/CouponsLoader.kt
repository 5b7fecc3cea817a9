package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation
import resource.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CouponsLoader(
    private val model: CouponsViewModel,
    private val forceRefresh: Boolean,
    private val userId: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val couponRepository = model.couponRepository

        // The cached list is reused unless a refresh is forced or the cache is empty; otherwise
        // the user's coupons are fetched. Nothing runs until both flows have emitted once, and every
        // later emission re-runs onCouponsLoaded with the latest pair.
        combine(
            if (!forceRefresh && couponRepository.coupons.isNotEmpty()) couponRepository.getCachedCoupons() else couponRepository.getCoupons(
                userId, forceRefresh
            ),
            model.preferenceStorage.observeCoupons(),
        ) { coupons, storedCoupons ->
            model.onCouponsLoaded(coupons, storedCoupons)
        }.collect()
    }

}

/** True while the list is loading (its state is Loading(true)); drives the pull-to-refresh spinner. */
val CouponsViewModel.isLoading: Flow<Boolean>
    get() = couponState.map { it is Resource.Loading && it.loading }
