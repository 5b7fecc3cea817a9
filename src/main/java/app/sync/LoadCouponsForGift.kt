package app.sync

import app.util.toResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource

/**
 * The coupons of one gift (orderCode) of the user, each with its catalogue product attached;
 * coupons whose product is not in the catalogue are left out. Emits Loading(true), the result,
 * then Loading(false).
 */
fun CouponRepository.loadCouponsForGift(userId: Int, orderCode: String): Flow<Resource<*>> = flow {
    emit(Resource.Loading(true))
    val result = couponDataSource.api.getGiftCoupons(userId, orderCode).toResource(analyticsHelper)
    if (result is Resource.Success) {
        val products = cachedProducts(productRepository, false)
        val productList = if (products is Resource.Success<*>) products.data as List<*> else null
        emit(Resource.Success(CouponRepository.attachProductsToCoupons(this@loadCouponsForGift, result.data, productList)))
    } else {
        emit(result)
    }
    emit(Resource.Loading(false))
}
