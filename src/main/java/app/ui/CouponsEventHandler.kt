package app.ui

import android.view.View
import app.dashboard.DashboardAction
import app.data.ActionFlow
import app.extensions.handleState
import app.main.MainViewModel
import app.coupon.salepoints.SalePointsViewModel
import app.splash.SplashAction
import app.splash.SplashViewModel
import app.state.UiState
import app.store.StoredValue
import app.store.ValueStore
import com.dalvobex.multiflex.data.model.CouponFilter
import com.dalvobex.multiflex.data.model.Notification
import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFilterFragment
import com.dalvobex.multiflex.ui.dashboard.coupons.salepoints.SalePointsFragment
import com.dalvobex.multiflex.ui.dashboard.notifications.NotificationsFragment
import com.dalvobex.multiflex.ui.splash.SplashActivity
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Behaviour depends on kind. The target, and each value, must have the type that kind casts to, or
 * emit throws ClassCastException on the first value.
 */
class CouponsEventHandler(
  private val kind: Int,
  private val target: Any?,
) : FlowCollector<Any?> {

  /**
   * A bare channel selects kind 11, which sends every value on to that channel.
   */
  constructor(channel: SendChannel<Any?>) : this(11, channel)

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val couponFilterList = value as List<CouponFilter>
        val fragment = target as CouponsFilterFragment
        fragment.couponsFilterAdapter.updateItems(couponFilterList)
        // Apply stays disabled until at least one filter is checked, so an empty list disables it.
        fragment.binding!!.applyButton.setEnable(couponFilterList.firstOrNull { it.isChecked } != null)
      }
      1 -> {
        val fragment = target as SalePointsFragment
        fragment.handleState(value as UiState, DashboardAction(2, fragment))
      }
      2 -> (target as SalePointsViewModel).state.k(value as UiState)
      3 -> {
        val list = value as List<Notification>?
        val fragment = target as NotificationsFragment
        val notificationsEnabled = fragment.notificationSettings.a()
        // the empty view only shows when there is nothing to list and notifications are enabled
        fragment.binding!!.emptyView.visibility =
          if ((list != null && list.isNotEmpty()) || !notificationsEnabled) View.GONE else View.VISIBLE
        // A null list counts as empty. The list is hidden and the adapter receives a new empty
        // list.
        fragment.binding!!.recyclerView.visibility =
          if (list == null || list.isEmpty()) View.GONE else View.VISIBLE
        fragment.notificationsAdapter?.updateItems(list ?: ArrayList())
      }
      4 -> {
        val activity = target as SplashActivity
        activity.handleState(value as UiState, SplashAction(activity))
      }
      5 -> (target as SplashViewModel).state.k(value as UiState)
      6 -> ((target as ActionFlow).action as suspend (Any?) -> Unit).invoke(value)
      7 -> (target as ValueStore).current.set(value as StoredValue)
      8 -> {
        val store = target as b0.N_2
        if (store.g.h() !is b0.O_2) {
          store.d(true)
        }
      }
      9 -> (target as MainViewModel).state.k(value as UiState)
      10 -> forwardIndexed(value as m5.s_2)
      11 -> (target as SendChannel<Any?>).send(value)
      12 -> sendToChannel(value as z0.V_2)
      else -> (target as L5.g_2).l(value as Unit)
    }
  }

  /**
   * Each value goes first to q and then to s of the same holder.
   */
  private suspend fun forwardIndexed(value: m5.s_2) {
    val holder = target as D3.G_2
    (holder.q as M5.c0).f(value)
    (holder.s as H.d_2).i(value)
  }

  private suspend fun sendToChannel(value: z0.V_2) {
    // An L5.q_2 thrown by send is caught, so that value is dropped and collection continues. Other
    // exceptions still propagate.
    try {
      (target as z0.h1_2).p.send(value)
    } catch (e: L5.q_2) {
    }
  }
}
