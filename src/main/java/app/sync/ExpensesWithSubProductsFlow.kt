/*
 * Posts expenses with sub-products for an order through the gift API as a cold flow, converting
 * the response to a Resource with the repository's analytics helper.
 */
package app.sync

import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.toResource
import resource.Loading
import resource.Resource

fun expensesWithSubProducts(
    repository: GiftRepository,
    userId: Int,
    orderCode: String,
    request: ExpensesWithSubProductsRequest
): Flow<Resource<ExpenseRequest>> = flow {
    emit(Loading(true))
    val result = repository.giftDataSource.api
        .expensesWithSubProducts(userId, orderCode, request)
        .toResource(repository.analyticsHelper)
    emit(result)
    // Not reached if the call throws.
    emit(Loading(false))
}
