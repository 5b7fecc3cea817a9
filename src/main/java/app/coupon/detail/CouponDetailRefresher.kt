package app.coupon.detail

import com.dalvobex.multiflex.ui.dashboard.coupons.detail.CouponDetailFragment

/**
 * Delegates to the fragment; exceptions from refreshDetail reach the caller unchanged.
 */
suspend fun refreshCouponDetail(detailFragment: CouponDetailFragment) {
    detailFragment.refreshDetail()
}
