/*
 * Ties coupon detail loading to the fragment's view lifecycle. Each time the view reaches STARTED,
 * the load coroutine starts again, and it is cancelled whenever the view drops below STARTED.
 */
package app.coupon.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Returns only once the view lifecycle is destroyed; detailFragment supplies the lifecycle, while
 * detailFragmentCopy is what the load coroutine receives.
 */
suspend fun collectCouponDetailState(
    detailFragment: CouponDetailFragment,
    detailFragmentCopy: CouponDetailFragment
) {
    detailFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        couponDetailLoadCoroutine(detailFragmentCopy)
    }
}

/** Runs CouponDetailLoadCoroutine in this scope: it launches the loader and the refresher. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.couponDetailLoadCoroutine(detailFragment: CouponDetailFragment) =
    (CouponDetailLoadCoroutine(detailFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
