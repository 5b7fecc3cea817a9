/*
 * Shows a gift order's detail as three lists (status, history and coupons), each a RecyclerView
 * with a card divider. On view creation it sets the toolbar title, builds the adapters and asks
 * GiftViewModel to load the order, using the user id from the activity-scoped profile view model.
 * Three view-model flows are collected, plus the flow started through ObserveGiftFlowLambda, while
 * the view is at least STARTED. Tapping a coupon either opens an info dialog or navigates to
 * coupon detail, depending on its status.
 */
package com.dalvobex.multiflex.ui.dashboard.gifts.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.BaseScreenFragment.applyInsets
import app.binding.FragmentGiftsDetailBinding
import app.coroutines.ProfileViewModel
import app.data.PreferencesRepository
import decoration.DividerDecoration
import app.dialog.ConfirmDialogFragment
import formatting.AmountFormatter
import app.gift.expense.BalanceAdapter
import app.gift.expense.BalanceViewHolder
import app.gift.expense.InjectableFragment
import app.gift.expense.BrandAdapter
import app.gift.expense.GiftViewModel
import app.gift.expense.GiftsDetailCallback
import app.gift.expense.GiftsDetailFlowCollector
import app.gift.expense.GiftsDetailFragmentArgs
import app.gift.expense.ActionGiftsDetailFragmentToCouponDetailFragment
import app.gift.expense.ObserveGiftFlowLambda
import coil.ImageLoader
import app.ui.ProductCouponsAdapter
import app.ui.ValueProvider
import app.ui.coupons.GiftDetailMode
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.common.view.SwipeRevealLayout
import com.dalvobex.multiflex.data.model.Coupon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftsDetailFragment : InjectableFragment<FragmentGiftsDetailBinding>() {

    /**
     * Read lazily from the fragment's arguments bundle, so it is only usable once the navigation
     * arguments have been set.
     */
    val giftArgs: GiftsDetailFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so this fragment shares the instance with the activity's other
     * fragments; it supplies the user id and controls the toolbar.
     */
    private val profileViewModel by activityViewModels<ProfileViewModel>()
    /**
     * Scoped to this fragment, so order data survives configuration changes but is not shared
     * between fragments.
     */
    val giftsViewModel by viewModels<GiftViewModel>()
    /**
     * The three adapters are only assigned in onViewCreated, so reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statusAdapter: BrandAdapter
    lateinit var historyAdapter: BalanceAdapter
    lateinit var detailAdapter: ProductCouponsAdapter

    /** The coupon list sheet last opened (GiftsDetailCallback 4). */
    @JvmField
    var couponDialog: DialogFragment? = null

    lateinit var preferenceStorage: PreferencesRepository

    val viewModel get() = giftsViewModel
    val sharedViewModel get() = profileViewModel
    val args get() = giftArgs

    /**
     * Instance wrappers that pass this fragment to the static companion collectors; each one
     * suspends for as long as its collection runs.
     */
    suspend fun observeMessages() = observeMessages(this)

    suspend fun observeProgress() = observeProgress(this)

    suspend fun observeAlerts() = observeAlerts(this)

    lateinit var imageLoader: ImageLoader

    lateinit var formatter: AmountFormatter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button is looked up on the root view rather than through the binding, and it
        // gets its insets together with the button container.
        val backButton = requireView().findViewById<View>(R.id.back_button)
        applyInsets(backButton, binding.buttonContainer)

        profileViewModel.showToolbar()
        // A converted gift gets the converted-credit title; any other gift gets the plain credit
        // title.
        profileViewModel.setTitle(if (giftArgs.gift.isConverted) getString(R.string.text_balance_title_converted_credit) else getString(R.string.text_balance_title_credit))

        statusAdapter = BrandAdapter(GiftsDetailCallback(this, 3))
        // The !! throws NullPointerException if the divider drawable cannot be resolved. The same
        // applies to the other two lists.
        binding.statusRecyclerView.addItemDecoration(DividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_card)!!))
        binding.statusRecyclerView.adapter = statusAdapter

        historyAdapter =
            BalanceAdapter(GiftsDetailCallback(this, 5), GiftsDetailCallback(this, 6))
        binding.historyRecyclerView.addItemDecoration(DividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_card)!!))
        binding.historyRecyclerView.adapter = historyAdapter

        detailAdapter = ProductCouponsAdapter(
            arrayListOf<Any>(),
            GiftDetailMode.DETAIL,
            giftArgs.gift.isConverted,
            GiftsDetailCallback(this, 4), null, 16
        )
        binding.detailRecyclerView.addItemDecoration(DividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_card)!!))
        binding.detailRecyclerView.adapter = detailAdapter

        // Bound to the view lifecycle, the collectors start on each STARTED, are cancelled on
        // STOPPED and restart on the next start. Each collect suspends, so each needs its own
        // launch, or the first would block the rest.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeAlerts(this@GiftsDetailFragment) }
                launch { observeProgress(this@GiftsDetailFragment) }
                launch { observeMessages(this@GiftsDetailFragment) }
                launch { ObserveGiftFlowLambda(this@GiftsDetailFragment).invoke() }
            }
        }
        binding.buttonContainer.setOnClickAction { ValueProvider(this, 1).invoke() }

        // Runs every time the view is created, so the order is loaded again when the fragment
        // returns from the back stack.
        giftsViewModel.loadOrder(
            profileViewModel.user.id,
            giftArgs.gift.orderCode,
            giftArgs.gift.isConverted
        )
    }

    override fun createBinding(container: ViewGroup?) =
        FragmentGiftsDetailBinding.inflate(layoutInflater, container, false)

    /**
     * Chooses the action by the coupon's status: only CANCELED shows a dialog, and every other
     * status navigates.
     */
    fun showCoupon(coupon: Coupon) {
        when (coupon.status) {
            Coupon.STATUS.CANCELED -> {
                // Shown through the parent fragment manager with no tag, so each tap on a canceled
                // coupon adds a new dialog.
                ConfirmDialogFragment.newInstance(
                    getString(R.string.title_cancel_canceled),
                    getString(R.string.text_cancel_cancel),
                    getString(R.string.button_ok), null, R.drawable.ic_share, 0, 0, null, null, null, 0
                ).show(parentFragmentManager, null)
            }

            else -> {
                // Passes the whole Coupon object as the navigation argument.
                findNavController().navigate(
                    ActionGiftsDetailFragmentToCouponDetailFragment(
                        coupon = coupon
                    )
                )
            }
        }
    }

    companion object {

        @JvmStatic
        suspend fun observeMessages(fragment: GiftsDetailFragment) {
            fragment.giftsViewModel.detailState.collect(GiftsDetailFlowCollector(fragment, 3))
        }

        @JvmStatic
        suspend fun observeProgress(fragment: GiftsDetailFragment) {
            fragment.giftsViewModel.balancesState.collect(GiftsDetailFlowCollector(fragment, 2))
        }

        @JvmStatic
        suspend fun observeAlerts(fragment: GiftsDetailFragment) {
            fragment.giftsViewModel.expensesState.collect(GiftsDetailFlowCollector(fragment, 1))
        }

    }

    // Shows the hint overlay, then opens and closes the row once to demonstrate the swipe action.
    suspend fun playSwipeHint(holder: BalanceViewHolder) {
        // The overlay stays visible for about 3 seconds in total: 1000 ms before opening, 1500 ms
        // open and 500 ms after closing.
        binding.swipeHintOverlay.root.visibility = View.VISIBLE

        // The cast throws ClassCastException if the holder's swipeLayout is not a
        // SwipeRevealLayout.
        delay(1_000)
        (holder.binding.swipeLayout as SwipeRevealLayout).open(true)

        delay(1_500)
        (holder.binding.swipeLayout as SwipeRevealLayout).close(true)

        delay(500)
        binding.swipeHintOverlay.root.visibility = View.GONE
    }
}
