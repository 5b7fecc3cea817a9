/*
 * Ties sale points collection to the fragment's view lifecycle. Each time the view reaches
 * STARTED, the collector starts again, and it is cancelled whenever the view drops below STARTED.
 */
package app.coupon.salepoints

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Returns only once the view lifecycle is destroyed; salePointsFragment supplies the lifecycle,
 * while salePointsFragmentCopy is what the collector receives.
 */
suspend fun collectSalePointsStates(
    salePointsFragment: SalePointsFragment,
    salePointsFragmentCopy: SalePointsFragment
) {
    salePointsFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        salePointsCollector(salePointsFragmentCopy)
    }
}

/** Runs SalePointsCollector in this scope: it launches the sale points loader. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.salePointsCollector(salePointsFragment: SalePointsFragment) =
    (SalePointsCollector(salePointsFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
