/*
 * Routes each value emitted by a flow to a screen or holder chosen by kind: a fragment, an
 * activity, a view model's state or a channel. The value is cast to the type that kind expects.
 * Kinds with no branch, such as 6 to 8 or 10, drop the value. The secondary constructor builds the
 * kind 11 variant, which forwards every value into a SendChannel.
 */
package app.ui

import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.dashboard.DashboardAction
import app.coroutines.ProfileViewModel
import app.coupon.salepoints.SalePointsViewModel
import app.splash.SplashAction
import app.splash.SplashViewModel
import resource.Resource
import com.dalvobex.multiflex.data.model.CouponFilter
import com.dalvobex.multiflex.data.model.Notification
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment
import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment
import com.dalvobex.multiflex.ui.dashboard.notifications.NotificationsFragment
import com.dalvobex.multiflex.ui.splash.SplashActivity
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import ui.base.BaseScreenFragment

class CouponsEventHandler(
  private val kind: Int,
  private val target: Any?,
) : FlowCollector<Any?> {

  constructor(channel: SendChannel<Any?>) : this(11, channel)

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val couponFilterList = value as List<CouponFilter>
        val fragment = target as CouponsFilterFragment
        fragment.couponsFilterAdapter.updateItems(couponFilterList)
        // The action buttons are enabled only when at least one filter is checked. An empty list
        // leaves them disabled.
        fragment.binding!!.buttons.setEnable(couponFilterList.firstOrNull { it.isChecked } != null)
      }
      1 -> {
        val fragment = target as SalePointsFragment
        // Handling of the resource is shared through BaseScreenFragment, with a kind 2
        // DashboardAction bound to this fragment as the follow-up.
        BaseScreenFragment.handleResourceOf(fragment, value as Resource<*>, DashboardAction(2, fragment))
      }
      2 -> (target as SalePointsViewModel).salePoints.value = value as Resource<*>
      3 -> {
        val list = value as List<Notification>?
        val fragment = target as NotificationsFragment
        val notificationsEnabled = NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()
        // the empty view only shows when there is nothing to list and notifications are enabled
        fragment.binding!!.emptyList.visibility =
          if ((list != null && list.isNotEmpty()) || !notificationsEnabled) View.GONE else View.VISIBLE
        // The list is hidden when it is null or empty and shown otherwise.
        fragment.binding!!.list.visibility =
          if (list == null || list.isEmpty()) View.GONE else View.VISIBLE
        // A null list clears the adapter by passing an empty one. If the adapter is not set yet,
        // the update is skipped.
        fragment.notificationsAdapter?.updateItems(list ?: ArrayList<Notification>())
      }
      4 -> {
        val activity = target as SplashActivity
        activity.handleState(value as Resource<*>, SplashAction(activity))
      }
      5 -> (target as SplashViewModel).state.value = value as Resource<*>
      9 -> (target as ProfileViewModel).state.value = value as Resource<*>
      // send suspends until the channel accepts the value, so a full channel holds up the upstream
      // collection.
      11 -> (target as SendChannel<Any?>).send(value)
    }
  }
}
