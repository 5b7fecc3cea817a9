/*
 * Runs the gift-approval API call inside a cold flow, bracketing its Resource result between
 * Loading(true) and Loading(false).
 */
package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.toResource
import resource.Loading
import resource.Resource

fun approveGift(
    repository: GiftRepository,
    userId: Int,
    orderCode: String
): Flow<Resource<ExpenseRequest>> = flow {
    emit(Loading(true))
    val result = repository.giftDataSource.api
        .approveGift(userId, orderCode)
        .toResource(repository.analyticsHelper)
    // The result is emitted before Loading(false), so collectors get it first.
    emit(result)
    emit(Loading(false))
}
