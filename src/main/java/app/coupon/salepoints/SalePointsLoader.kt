/*
 * Wraps the fragment's sale points state collection as a suspend block over a CoroutineScope, so a
 * launcher can start it as a coroutine.
 */
package app.coupon.salepoints

import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadSalePoints(salePointsFragment: SalePointsFragment) {
    salePointsFragment.collectSalePointsState()
}

/** loadSalePoints as a coroutine block (SalePointsCollector launches it). */
class SalePointsLoader(private val fragment: SalePointsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; collection runs in the invoking coroutine's context.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadSalePoints(fragment)
}
