package app.sync

import app.util.toResource
import com.dalvobex.multiflex.data.model.Coupon
import com.dalvobex.multiflex.data.model.EnterpriseSalePoint
import com.dalvobex.multiflex.data.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.withLock
import resource.Loading
import resource.Resource
import resource.Success

/**
 * The user's coupons (CouponRepository.getCoupons), each with its product attached; coupons whose
 * product is unknown are dropped. Emits Loading(true), the result and Loading(false). A successful
 * list is cached in CouponRepository.coupons. [forceRefresh] also fetches the products again.
 */
fun fetchCoupons(repository: CouponRepository, userId: Int, forceRefresh: Boolean): Flow<Resource<List<Coupon>>> = flow {
    emit(Loading(true))
    val result = withProducts(repository, forceRefresh,
        repository.couponDataSource.api.getCoupons(userId).toResource(repository.analyticsHelper))
    if (result is Success) repository.coupons = result.data
    emit(result)
    emit(Loading(false))
}

/** The cached coupons of the last fetch (CouponRepository.getCachedCoupons). */
fun cachedCoupons(repository: CouponRepository): Flow<Resource<List<Coupon>>> =
    flowOf(Success(repository.coupons.filterIsInstance<Coupon>()))

/**
 * The coupons that one gift has become (CouponRepository.loadCouponsForGift), with their products,
 * between Loading(true) and Loading(false). The list cache is left alone.
 */
fun fetchGiftCoupons(repository: CouponRepository, userId: Int, orderCode: String): Flow<Resource<List<Coupon>>> = flow {
    emit(Loading(true))
    emit(withProducts(repository, false,
        repository.couponDataSource.api.getGiftCoupons(userId, orderCode).toResource(repository.analyticsHelper)))
    emit(Loading(false))
}

/**
 * The places where the product of one order can be used (the sale points screen), between
 * Loading(true) and Loading(false).
 */
fun fetchEnterpriseSalePoints(
    repository: CouponRepository,
    userId: Int,
    orderCode: String,
    productId: Int
): Flow<Resource<List<EnterpriseSalePoint>>> = flow {
    emit(Loading(true))
    emit(repository.couponDataSource.api.getEnterpriseSalePoints(userId, orderCode, productId)
        .toResource(repository.analyticsHelper))
    emit(Loading(false))
}

private suspend fun withProducts(
    repository: CouponRepository,
    forceRefresh: Boolean,
    coupons: Resource<List<Coupon>>
): Resource<List<Coupon>> {
    if (coupons !is Success) return coupons
    val products = loadProducts(repository.productRepository, forceRefresh)
    if (products is Resource.Failure) return products
    products as Success
    @Suppress("UNCHECKED_CAST")
    return Success(CouponRepository.attachProductsToCoupons(repository, coupons.data, products.data) as List<Coupon>)
}

/**
 * The product catalogue: ProductRepository.productsState while it holds products (it is kept with
 * the time of its fetch), else fetched and stored there.
 */
private suspend fun loadProducts(repository: ProductRepository, forceRefresh: Boolean): Resource<List<Product>> =
    repository.productsMutex.withLock {
        val cached = repository.productsState.second as List<*>
        if (!forceRefresh && cached.isNotEmpty()) {
            Success(cached.filterIsInstance<Product>())
        } else {
            val result = repository.productDataSource.api.getProducts().toResource(repository.analyticsHelper)
            if (result is Success) repository.productsState = Pair(System.currentTimeMillis(), result.data)
            result
        }
    }
