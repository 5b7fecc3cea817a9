package app.sync

import app.util.toResource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import resource.Resource

/**
 * The product catalogue held in productsState (time fetched, products): the cached list, or when
 * there is none or [forceRefresh] the backend's, which is then cached. The lock makes a second
 * caller wait for a fetch in progress and read its result.
 */
internal suspend fun cachedProducts(repository: ProductRepository, forceRefresh: Boolean): Resource<*> =
    repository.productsMutex.withLock {
        val cached = repository.productsState.second as List<*>
        if (!forceRefresh && cached.isNotEmpty()) {
            Resource.Success(cached)
        } else {
            val result = repository.productDataSource.api.getProducts().toResource(repository.analyticsHelper)
            if (result is Resource.Success) {
                repository.productsState = Pair(System.currentTimeMillis(), result.data)
            }
            result
        }
    }

/**
 * Emits the product catalogue (Success with the products, or the failure). Java builds it as a
 * suspend lambda: the continuation argument is unused.
 */
class CachedProductsCoroutine(
    private val repository: ProductRepository,
    private val forceRefresh: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(cachedProducts(repository, forceRefresh))
    }
}
