package app.coupon.salepoints

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment

suspend fun collectSalePointsStates(
    salePointsFragment: SalePointsFragment,
    salePointsFragmentCopy: SalePointsFragment
) {
    // Runs the block each time the view reaches STARTED and cancels it below STARTED.
    salePointsFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        salePointsCollector(salePointsFragmentCopy)
    }
}
