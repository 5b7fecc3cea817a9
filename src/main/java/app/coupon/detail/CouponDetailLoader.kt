/*
 * Wraps the fragment's detail loading as a suspend block over a CoroutineScope, so a launcher can
 * start it as a coroutine.
 */
package app.coupon.detail

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadCouponDetail(detailFragment: CouponDetailFragment) {
    detailFragment.loadDetail()
}

/** loadCouponDetail as a coroutine block (CouponDetailLoadCoroutine launches it). */
class CouponDetailLoader(private val fragment: CouponDetailFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; loading runs in the invoking coroutine's context.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadCouponDetail(fragment)
}
