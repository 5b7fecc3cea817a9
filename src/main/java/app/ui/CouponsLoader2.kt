package app.ui

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment

class CouponsLoader2(val ui: CouponsFragment) {
    suspend operator fun invoke() {
        // This only forwards to the fragment, and all state collection happens in
        // collectCouponsState.
        ui.collectCouponsState()
    }
}
