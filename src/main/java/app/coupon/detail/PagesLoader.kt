package app.coupon.detail

import app.sync.emitSalePoints
import app.ui.FlowSource
import com.dalvobex.multiflex.data.model.Coupon
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import resource.Success

suspend fun loadPage(loader: CouponDetailViewModel, pageNumber: Int) = withContext(Dispatchers.Main) {
    // Refreshes only the one given page; updates are collected with code 0. From the main queue,
    // so that a reply that comes back at once still reaches the screen.
    FlowSource { it.emitSalePoints(loader.couponRepository, listOf(pageNumber)) }
        .collect(CouponDetailUpdateCollector(loader, 0))
}

/** loadPage as a coroutine block: the sale point where the coupon was used. */
class PagesLoader(
    private val loader: CouponDetailViewModel,
    private val pageNumber: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPage(loader, pageNumber)
}

/**
 * After the coupon is marked used: the coupon as the backend now has it, and the sale point where
 * it was used, if the backend gives one.
 */
suspend fun loadUsedSalePoint(loader: CouponDetailViewModel, userId: Int, couponId: Int) {
    val coupons = loader.couponRepository.getCoupons(userId, false).filterIsInstance<Success<*>>().firstOrNull()
    val salePointId = (coupons?.data as List<*>?)?.filterIsInstance<Coupon>()?.firstOrNull { it.id == couponId }?.salePointId
    if (salePointId != null) loadPage(loader, salePointId)
}

/** loadUsedSalePoint as a coroutine block. */
class UsedSalePointLoader(
    private val loader: CouponDetailViewModel,
    private val userId: Int,
    private val couponId: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadUsedSalePoint(loader, userId, couponId)
}
