package app.store

import com.dalvobex.multiflex.data.model.Product
import com.dalvobex.multiflex.data.model.SubProductContainer
import kotlin.coroutines.Continuation
import resource.Resource

/**
 * The combine step of the gift detail's product load (BalanceFlowLambda): the catalogue result
 * and the sub-products result become the products with their sub-products attached, or the first
 * of the two that is not a success. Java builds it as a suspend lambda (arity, continuation,
 * kind); only kind 0 exists.
 */
class CombineLambda(
    arity: Int,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(products: Any?, subProducts: Any?): Any? = when {
        products !is Resource.Success<*> -> products
        subProducts !is Resource.Success<*> -> subProducts
        else -> Resource.Success((products.data as List<Product>).map { product ->
            val container = (subProducts.data as List<SubProductContainer>).firstOrNull { it.productId == product.id }
            if (container == null) product else product.copy(subProducts = container.subProducts)
        })
    }
}
