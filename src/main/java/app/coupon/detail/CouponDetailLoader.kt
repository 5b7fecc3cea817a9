package app.coupon.detail

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment

/**
 * Delegates to the fragment; exceptions from loadDetail reach the caller unchanged.
 */
suspend fun loadCouponDetail(detailFragment: CouponDetailFragment) {
    detailFragment.loadDetail()
}
