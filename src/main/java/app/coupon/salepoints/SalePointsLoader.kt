package app.coupon.salepoints

import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment

suspend fun loadSalePoints(salePointsFragment: SalePointsFragment) {
    // Delegates to the fragment; exceptions from collectSalePointsState reach the caller
    // unchanged.
    salePointsFragment.collectSalePointsState()
}
