package common

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment
import com.dalvobex.multiflex.ui.dashboard.gifts.GiftsFragment

/**
 * Pull to refresh of a list screen, chosen by kind: 4 reloads the coupon list (CouponsFragment)
 * from the backend; 5 fetches both lists of the gift list (GiftsFragment) again and stops the
 * spinner.
 */
class SwipeRefreshHandler(private val kind: Int, private val fragment: Fragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            4 -> (fragment as CouponsFragment).refreshCoupons()
            5 -> (fragment as GiftsFragment).let {
                it.giftsViewModel.refreshGifts(it.sharedViewModel.user.id, true)
                it.binding!!.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
