/*
 * Sends an expense-creation request for the user and order through the gift API, emitting
 * Loading(true), the converted result, then Loading(false); the call runs again on each
 * collection.
 */
package app.sync

import com.dalvobex.multiflex.data.remote.request.CreateExpenseRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.toResource
import resource.Loading
import resource.Resource

fun createExpense(
    repository: GiftRepository,
    userId: Int,
    orderCode: String,
    request: CreateExpenseRequest
): Flow<Resource<ExpenseRequest>> = flow {
    emit(Loading(true))
    val result = repository.giftDataSource.api
        .createExpense(userId, orderCode, request)
        .toResource(repository.analyticsHelper)
    emit(result)
    emit(Loading(false))
}
