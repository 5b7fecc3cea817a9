/*
 * While the coroutine runs, it passes each state of the coupon filter's view model, read as
 * PreferenceViewModel, to CouponsEventHandler kind 0 with the filter fragment.
 */
package app.ui

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CouponFilterStateCollector(
    private val fragment: CouponsFilterFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.filterViewModel.value as PreferenceViewModel).state.collect(
            CouponsEventHandler(0, fragment)
        )
    }
}
