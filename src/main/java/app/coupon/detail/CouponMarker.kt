package app.coupon.detail

import app.sync.markCoupon as MarkCouponFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.dalvobex.multiflex.data.remote.request.MarkCouponRequest

suspend fun markCoupon(viewModel: CouponDetailViewModel, userId: Int, couponId: Int, marked: Boolean) {
    // Sends the marked flag for this user's coupon; updates use code 1.
    MarkCouponFlow(viewModel.couponRepository, userId, couponId, MarkCouponRequest(marked))
        .collect(CouponDetailUpdateCollector(viewModel, 1))
}

/**
 * markCoupon as a coroutine block (CouponDetailActions 0): marks the coupon used or unused for
 * the user.
 */
class MarkCouponCoroutine(
    private val viewModel: CouponDetailViewModel,
    private val userId: Int,
    private val couponId: Int,
    private val marked: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = markCoupon(viewModel, userId, couponId, marked)
}
