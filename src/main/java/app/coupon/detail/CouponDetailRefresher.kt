/*
 * Wraps the fragment's detail refresh as a suspend block over a CoroutineScope, so a launcher can
 * start it alongside the loader.
 */
package app.coupon.detail

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun refreshCouponDetail(detailFragment: CouponDetailFragment) {
    detailFragment.refreshDetail()
}

/** refreshCouponDetail as a coroutine block (CouponDetailLoadCoroutine launches it). */
class CouponDetailRefresher(private val fragment: CouponDetailFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the refresh runs in the invoking coroutine's context.
     */
    override suspend fun invoke(scope: CoroutineScope) = refreshCouponDetail(fragment)
}
