package app.coupon.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment

suspend fun collectCouponDetailState(
    detailFragment: CouponDetailFragment,
    detailFragmentCopy: CouponDetailFragment
) {
    // Runs the block each time the view reaches STARTED and cancels it below STARTED.
    detailFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        couponDetailLoadCoroutine(detailFragmentCopy)
    }
}
