/*
 * Shows the current user's coupons in a pull-to-refresh list. onViewCreated sets the insets flag
 * and the shared action button, then builds the adapter. It next launches view-lifecycle
 * collectors for the coupon state, the loading flag and a shared refresh collector, and only then
 * requests the first load. The list view model is scoped to this fragment, while the profile view
 * model that supplies the user id is shared with the activity. Coupon state goes to a
 * CouponsFragmentCallback, and a public suspend wrapper plus a static companion forwarder let
 * other classes start that same collection.
 */
package com.dalvobex.multiflex.ui.dashboard.coupons

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import binding.FragmentCouponsBinding
import com.dalvobex.multiflex.R
import common.SwipeRefreshHandler
import app.ui.CouponsClickHandler
import app.ui.CouponsFragmentBase
import app.ui.CouponsLifecycleCollector
import app.ui.CouponsFragmentCallback
import app.ui.CouponsViewModel
import app.ui.ProductCouponsAdapter
import app.ui.coupons.GiftDetailMode
import app.ui.isLoading
import kotlinx.coroutines.launch
import app.coroutines.ProfileViewModel
import decoration.SpacingDecoration
import ui.base.BaseScreenFragment.applyInsetsFlag

class CouponsFragment : CouponsFragmentBase<FragmentCouponsBinding>() {
    /**
     * Scoped to this fragment, so each instance has its own list state; sharedViewModel below is
     * scoped to the activity and outlives this screen.
     */
    val couponsViewModel: CouponsViewModel by viewModels()
    val sharedViewModel: ProfileViewModel by activityViewModels()
    @JvmField
    var couponAdapter: ProductCouponsAdapter? = null

    override fun createBinding(viewGroup: ViewGroup?) =
        FragmentCouponsBinding.inflate(layoutInflater, viewGroup, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        applyInsetsFlag(
            requireActivity().findViewById(R.id.mainnavhost),
            true
        )

        sharedViewModel.setActionButton(
            R.drawable.ic_filter,
            CouponsClickHandler(this, 0)
        )

        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                0,
                resources.getDimensionPixelSize(R.dimen.recycler_divider_margin)
            )
        )

        // The adapter starts with an empty list, so items appear only once the coupon state
        // collector delivers them.
        couponAdapter = ProductCouponsAdapter(
            arrayListOf<Any>(),
            GiftDetailMode.PRODUCT,
            false,
            CouponsClickHandler(this, 1),
            CouponsClickHandler(this, 2),
            0
        )
        binding.recyclerView.adapter = couponAdapter

        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshHandler(4, this))

        // repeatOnLifecycle runs the block each time the view reaches STARTED and cancels it when
        // the view stops, so collection happens only while the screen is visible and restarts
        // after returning.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCoupons()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The spinner follows the view model's loading flag whatever started the load, not
                // only a pull gesture.
                couponsViewModel.isLoading.collect { binding.swipeRefreshLayout.isRefreshing = it }
            }
        }

        // The shared refresh event (a coupon marked, a gift converted) reloads the list while it
        // is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            CouponsLifecycleCollector(this@CouponsFragment, this@CouponsFragment).run { invoke() }
        }

        // This runs before the collector blocks start, because they wait for STARTED, which comes
        // after onViewCreated.
        couponsViewModel.loadCoupons(sharedViewModel.user.id, false)
    }

    private suspend fun collectCoupons() {
        couponsViewModel.couponState.collect(CouponsFragmentCallback(this, 0))
    }

    /** Collects the list state (CouponsStateCollector's and CouponsFragmentContinuation's way in). */
    suspend fun collectCouponsState() = collectCoupons()

    /** A forced reload for the current account (pull to refresh). */
    fun refreshCoupons() = couponsViewModel.loadCoupons(sharedViewModel.user.id, true)

    companion object {
        @JvmStatic
        suspend fun collectCouponsState(fragment: CouponsFragment) = fragment.collectCouponsState()
    }
}
