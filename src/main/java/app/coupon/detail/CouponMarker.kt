package app.coupon.detail

import app.sync.markCoupon as MarkCouponFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.dalvobex.multiflex.data.remote.request.MarkCouponRequest

suspend fun markCoupon(loader: CouponDetailViewModel, couponId: Int, pointId: Int, marked: Boolean) {
    // Sends the marked flag for this coupon and point; updates use code 1.
    MarkCouponFlow(loader.couponRepository, couponId, pointId, MarkCouponRequest(marked))
        .collect(CouponDetailUpdateCollector(loader, 1))
}

/**
 * markCoupon as a coroutine block (CouponDetailActions 0): marks the coupon used or unused for
 * the user.
 */
class FavoriteToggleCoroutine(
    private val viewModel: CouponDetailViewModel,
    private val userId: Int,
    private val couponId: Int,
    private val marked: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = markCoupon(viewModel, userId, couponId, marked)
}
