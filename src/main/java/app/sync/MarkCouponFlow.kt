/*
 * Marks a coupon for the user through the coupon API, emitting loading state around the Resource
 * result and dropping the repository's cached coupons on success.
 */
package app.sync

import com.dalvobex.multiflex.data.remote.request.MarkCouponRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.toResource
import resource.Loading
import resource.Resource
import resource.Success

fun markCoupon(
    repository: CouponRepository,
    userId: Int,
    couponId: Int,
    request: MarkCouponRequest
): Flow<Resource<Unit>> = flow {
    emit(Loading(true))
    val result = repository.couponDataSource.api
        .markCoupon(userId, couponId, request)
        .toResource(repository.analyticsHelper)
    // A successful mark clears the cached coupons
    if (result is Success) repository.coupons = emptyList<Nothing>()
    // The cache is already cleared when a Success reaches collectors; other results leave it
    // unchanged.
    emit(result)
    emit(Loading(false))
}
