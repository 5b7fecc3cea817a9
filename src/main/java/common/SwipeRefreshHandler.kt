package common

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment

/**
 * Pull to refresh of a list screen, chosen by kind: 4 reloads the coupon list (CouponsFragment)
 * from the backend. Kind 5 (GiftsFragment) belongs to the gift list.
 */
class SwipeRefreshHandler(private val kind: Int, private val fragment: Fragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            4 -> (fragment as CouponsFragment).refreshCoupons()
        }
    }
}
