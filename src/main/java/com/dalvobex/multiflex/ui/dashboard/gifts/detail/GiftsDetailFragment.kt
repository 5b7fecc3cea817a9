package com.dalvobex.multiflex.ui.dashboard.gifts.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.applyInsets
import app.binding.FragmentGiftsDetailBinding
import app.coroutines.ProfileViewModel
import app.decoration.CardDividerDecoration
import app.dialog.MessageSheet
import app.format.GiftFormatter
import app.gift.expense.BalanceAdapter
import app.gift.expense.BalanceViewHolder
import app.gift.expense.BaseBindingFragment
import app.gift.expense.BrandAdapter
import app.gift.expense.GiftViewModel
import app.gift.expense.GiftsClickListener
import app.gift.expense.GiftsDetailFlowCollector
import app.gift.expense.GiftsDetailFragmentArgs
import app.gift.expense.GiftsDetailToCouponDetailAction
import app.image.GiftImageLoader
import app.ui.ProductCouponsAdapter
import app.ui.StubCallback
import app.ui.ValueProvider
import app.ui.coupons.GiftDetailMode
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Coupon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftsDetailFragment : BaseBindingFragment<FragmentGiftsDetailBinding>() {

    private val detailViewModel: GiftsDetailFragmentArgs by navArgs()

    /**
     * Shared with the host activity, so the toolbar changes below outlive this fragment;
     * giftsViewModel is scoped to this fragment only.
     */
    private val orderViewModel by activityViewModels<ProfileViewModel>()
    private val giftsViewModel by viewModels<GiftViewModel>()
    private lateinit var statusAdapter: BrandAdapter
    private lateinit var historyAdapter: BalanceAdapter
    private lateinit var detailAdapter: ProductCouponsAdapter

    lateinit var imageLoader: GiftImageLoader

    lateinit var formatter: GiftFormatter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backButton = requireView().findViewById<View>(R.id.back_button)
        applyInsets(backButton, binding.buttonContainer)

        orderViewModel.showToolbar()
        orderViewModel.setToolbarTitle(if (detailViewModel.gift.isConverted()) getString(R.string.text_balance_title_converted_credit) else getString(R.string.text_balance_title_credit))

        statusAdapter = BrandAdapter(GiftsClickListener(this, 3))
        binding.statusRecyclerView.addItemDecoration(CardDividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_card)!!))
        binding.statusRecyclerView.adapter = statusAdapter

        historyAdapter =
            BalanceAdapter(GiftsClickListener(this, 5), GiftsClickListener(this, 6))
        binding.historyRecyclerView.addItemDecoration(CardDividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_card)!!))
        binding.historyRecyclerView.adapter = historyAdapter

        // Gets the same isConverted flag that picks the toolbar title, so both stay consistent.
        detailAdapter = ProductCouponsAdapter(
            arrayListOf(),
            GiftDetailMode.DETAIL,
            detailViewModel.gift.isConverted(),
            GiftsClickListener(this, 4)
        )
        binding.detailRecyclerView.addItemDecoration(CardDividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_card)!!))
        binding.detailRecyclerView.adapter = detailAdapter

        // Scoped to the view lifecycle, not the fragment, so collection ends when the view is
        // destroyed even while the fragment stays on the back stack.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow gets its own launch because collect suspends until cancelled, so
            // collecting them in sequence would never reach the later flows. All three stop when
            // the view drops below STARTED and restart on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeAlerts(this@GiftsDetailFragment) }
                launch { observeProgress(this@GiftsDetailFragment) }
                launch { observeMessages(this@GiftsDetailFragment) }
            }
        }
        binding.buttonContainer.setOnButtonClickListener(ValueProvider(this, 1))

        // Runs on every view creation, so returning to this screen from the back stack reloads the
        // detail.
        giftsViewModel.loadGiftDetail(
            orderViewModel.user.getId(),
            detailViewModel.gift.getOrderCode(),
            detailViewModel.gift.isConverted()
        )
    }

    override fun createBinding(container: ViewGroup?) =
        FragmentGiftsDetailBinding.inflate(layoutInflater, container, false)

    fun onCouponUpdated(coupon: Coupon) {
        // A canceled coupon only shows a sheet and stays here; every other status opens the coupon
        // detail.
        when (coupon.status) {
            Coupon.STATUS.CANCELED -> {
                MessageSheet.newInstance(
                    title = getString(R.string.title_cancel_canceled),
                    message = getString(R.string.text_cancel_cancel),
                    icon = R.drawable.ic_share,
                    positiveCallback = StubCallback(5)
                ).show(parentFragmentManager, null)
            }

            else -> {
                findNavController().navigate(
                    GiftsDetailToCouponDetailAction(
                        coupon = coupon
                    )
                )
            }
        }
    }

    private companion object {

        /**
         * Each collect suspends for as long as its launching coroutine stays active.
         */
        private suspend fun observeMessages(fragment: GiftsDetailFragment) {
            fragment.giftsViewModel.messageFlow.collect(GiftsDetailFlowCollector(fragment, 3))
        }

        private suspend fun observeProgress(fragment: GiftsDetailFragment) {
            fragment.giftsViewModel.progressFlow.collect(GiftsDetailFlowCollector(fragment, 2))
        }

        private suspend fun observeAlerts(fragment: GiftsDetailFragment) {
            fragment.giftsViewModel.alertFlow.collect(GiftsDetailFlowCollector(fragment, 1))
        }

    }

    // Shows the hint overlay, then opens and closes the row once to demonstrate the swipe action.
    suspend fun playSwipeHint(t: BalanceViewHolder) {
        binding.swipeHintOverlay.root.visibility = View.VISIBLE

        // Overlay shows 1 s before the row opens, the row stays open 1.5 s, and the overlay hides
        // 0.5 s after closing, about 3 s in all.
        delay(1_000)
        t.binding.swipeRevealLayout.open(true)

        delay(1_500)
        t.binding.swipeRevealLayout.close(true)

        delay(500)
        binding.swipeHintOverlay.root.visibility = View.GONE
    }
}
