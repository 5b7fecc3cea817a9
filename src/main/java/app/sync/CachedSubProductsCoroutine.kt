package app.sync

import app.util.toResource
import com.dalvobex.multiflex.data.model.Product
import com.dalvobex.multiflex.data.model.SubProductContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import resource.Resource

/**
 * Emits the sub-products of every catalogue product that has some (Success with one
 * SubProductContainer per product), or the first failure. Containers already held in
 * subProductsState are not fetched again. Java builds it as a suspend lambda: the
 * continuation argument is unused.
 */
class CachedSubProductsCoroutine(
    private val repository: ProductRepository,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val products = cachedProducts(repository, false)
        if (products !is Resource.Success<*>) {
            collector.emit(products)
            return
        }
        collector.emit(repository.subProductsMutex.withLock {
            @Suppress("UNCHECKED_CAST")
            val containers = (repository.subProductsState.second as List<SubProductContainer>).toMutableList()
            var failure: Resource<*>? = null
            for (product in products.data as List<Product>) {
                if (!product.hasSubProducts || containers.any { it.productId == product.id }) continue
                val result = repository.productDataSource.api.getSubProducts(product.id)
                    .toResource(repository.analyticsHelper)
                if (result is Resource.Success) {
                    containers.add(result.data)
                } else {
                    failure = result
                    break
                }
            }
            repository.subProductsState = Pair(System.currentTimeMillis(), containers)
            failure ?: Resource.Success(containers.toList())
        })
    }
}
