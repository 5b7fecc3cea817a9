/*
 * Loads a gift's detail together with cached products and sub-products, clearing the view-model
 * lists first so earlier results are not shown during the load.
 */
package app.gift.expense

import app.store.CombineLambda
import app.sync.CachedProductsCoroutine
import app.sync.LoadGiftDetailCoroutine
import app.sync.CachedSubProductsCoroutine
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadGiftDataLambda(
    private val viewModel: GiftViewModel,
    private val userId: Int,
    private val orderCode: String,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.balances = arrayListOf()
        viewModel.items = arrayListOf()
        viewModel.tags = arrayListOf()
        viewModel.productCoupons = arrayListOf()
        // Both async blocks only build cold flows; no data is fetched until they are collected
        // below.
        val async1 = scope.async {
            flow { LoadGiftDetailCoroutine(viewModel.giftRepository, this, userId, orderCode, forceRefresh) }
        }
        val async2 = scope.async { combine(flow(CachedProductsCoroutine(viewModel.productRepository, false, null)), flow(CachedSubProductsCoroutine(viewModel.productRepository, null)), CombineLambda(3, null, 0)) }
        viewModel.detailState.value = Resource.Loading(true)

        // The products flow is collected to completion before the detail flow starts, so detail
        // loading waits on it.
        async2.await().collect(ActionCollector(viewModel, 3))
        async1.await().collect(GiftDetailCollector(viewModel, userId, orderCode))

    }
}
