/*
 * Shows two gift lists, regular and converted, each in its own RecyclerView with its own adapter
 * and spacing decoration. onViewCreated sets the shared action button and wires the refresh
 * listener and both button listeners. It builds both adapters, then launches three child
 * collectors in one STARTED-bound scope: gifts state, converted gifts state and the
 * activity-shared view model's events. Each collector goes to a GiftsFragmentEventHandler with a
 * different number. The initial load, keyed by the shared user id, is requested last.
 */
package com.dalvobex.multiflex.ui.dashboard.gifts

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentGiftsBinding
import com.dalvobex.multiflex.R
import common.SwipeRefreshHandler
import gifts.actions.DashboardAdapter
import gifts.GiftsViewModel
import gifts.actions.GiftsFragmentClickHandler
import gifts.actions.GiftsFragmentClickListener
import ui.base.BaseScreenFragment
import gifts.actions.GiftsFragmentEventHandler
import kotlinx.coroutines.launch
import app.coroutines.ProfileViewModel
import decoration.SpacingDecoration
import ui.base.BaseScreenFragment.applyInsetsFlag

class GiftsFragment : BaseScreenFragment<FragmentGiftsBinding>() {

    val giftsViewModel: GiftsViewModel by viewModels()
    val sharedViewModel: ProfileViewModel by activityViewModels()
    /**
     * Both adapters are lateinit and are assigned in onViewCreated before the collectors are
     * launched; reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var giftListAdapter: DashboardAdapter
    lateinit var convertedGiftListAdapter: DashboardAdapter

    /**
     * This suspends for as long as the flow keeps collecting, so it needs its own coroutine;
     * onViewCreated launches it as a child beside the other collectors.
     */
    suspend fun collectGifts() {
        giftsViewModel.giftsState.collect(GiftsFragmentEventHandler(this, 2))
    }

    suspend fun collectConvertedGifts() {
        giftsViewModel.convertedGiftsState.collect(GiftsFragmentEventHandler(this, 1))
    }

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
            R.drawable.ic_toolbar_notifications,
            GiftsFragmentClickHandler(this, 0)
        )

        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshHandler(5, this))

        binding.secondaryButton.setOnClickListener(GiftsFragmentClickListener(this, 0))
        binding.primaryButton.setOnClickListener(GiftsFragmentClickListener(this, 1))

        giftListAdapter = DashboardAdapter(
            mutableListOf<Any>(),
            GiftsFragmentClickHandler(this, 1),
            1
        )
        binding.giftsRecyclerView.addItemDecoration(
            SpacingDecoration(
                0,
                resources.getDimensionPixelSize(R.dimen.recycler_divider_margin)
            )
        )
        binding.giftsRecyclerView.adapter = giftListAdapter

        // A separate adapter instance with its own backing list keeps the converted list
        // independent of the regular one.
        convertedGiftListAdapter = DashboardAdapter(
            mutableListOf<Any>(),
            GiftsFragmentClickHandler(this, 2),
            0
        )
        binding.convertedGiftsRecyclerView.addItemDecoration(
            SpacingDecoration(
                0,
                resources.getDimensionPixelSize(R.dimen.recycler_divider_margin)
            )
        )
        binding.convertedGiftsRecyclerView.adapter = convertedGiftListAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector gets its own child coroutine, because collecting in sequence
                // would hold back the later flows for as long as an earlier one keeps collecting.
                // All three are cancelled together when the view drops below STARTED.
                launch { collectGifts() }
                launch { collectConvertedGifts() }
                launch { sharedViewModel.events.collect(GiftsFragmentEventHandler(this@GiftsFragment, 0)) }
            }
        }

        // Requested after the collectors are launched, although they only begin collecting once
        // the view reaches STARTED.
        giftsViewModel.loadGifts(sharedViewModel.user.id, false)
    }

    override fun createBinding(viewGroup: ViewGroup?) =
        FragmentGiftsBinding.inflate(layoutInflater, viewGroup, false)
}
