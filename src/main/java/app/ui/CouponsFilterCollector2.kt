package app.ui

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment
import kotlinx.coroutines.CoroutineScope

class CouponsFilterCollector2(
    private val fragment: CouponsFilterFragment,
) {
    suspend operator fun CoroutineScope.invoke() {
        fragment.filterViewModel.couponFilters.collect(
            CouponsEventHandler(0, fragment)
        )
    }
}
