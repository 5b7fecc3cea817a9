package com.dalvobex.multiflex.ui.dashboard.coupons.salepoints

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.binding.RecyclerBinding
import com.dalvobex.multiflex.R
import app.ui.EventHandler
import app.ui.CouponsEventHandler
import app.dialog.ConfirmDialogFragment
import kotlinx.coroutines.launch
import app.coroutines.ProfileViewModel
import app.coupon.salepoints.SalePointsFragmentBase
import app.coupon.salepoints.SalePointAdapter
import app.coupon.salepoints.SalePointsFragmentArgs
import app.coupon.salepoints.SalePointsViewModel
import app.coupon.salepoints.load
import ui.base.BaseScreenFragment.applyInsetsFlag

class SalePointsFragment : SalePointsFragmentBase<RecyclerBinding>() {

    private val argsDelegate by navArgs<SalePointsFragmentArgs>()
    private val salePointsViewModel: SalePointsViewModel by viewModels()
    private val sharedViewModel: ProfileViewModel by activityViewModels()
    lateinit var salePointsAdapter: SalePointAdapter

    /**
     * The dialog is attached to parentFragmentManager, not this fragment's child manager. Its
     * button uses EventHandler(1, this).
     */
    fun showMessage(message: String) {
        // An information dialog: the message and one button, which closes it and this screen.
        ConfirmDialogFragment.newInstance(
            null,
            message,
            getString(R.string.sale_points_dialog_button),
            null, null, 0, 0, null, null,
            EventHandler(1, this), 0
        ).show(parentFragmentManager, null)
    }

    private suspend fun collectSalePoints() {
        salePointsViewModel.salePoints.collect(CouponsEventHandler(1, this))
    }

    /** Collects the sale points state (loadSalePoints' and SalePointsContinuation's way in). */
    suspend fun collectSalePointsState() = collectSalePoints()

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
            false
        )

        // Both live in the activity-scoped view model and outlive the screen that set them.
        // Clearing them removes the previous screen's button and menu.
        sharedViewModel.clearActionButton()
        sharedViewModel.clearToolbarMenu()

        sharedViewModel.setTitle(getString(R.string.sales_channels_text))

        // repeatOnLifecycle stops collection below STARTED and resumes it on restart. Updates
        // never reach a view that is not visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSalePoints()
            }
        }

        // Called after the collector is launched and again on every view creation, with the order
        // code and product id from the navigation arguments.
        salePointsViewModel.load(
            argsDelegate.orderCode,
            argsDelegate.productId
        )
    }

    override fun createBinding(viewGroup: ViewGroup?) =
        RecyclerBinding.inflate(layoutInflater, viewGroup, false)

    companion object {
        @JvmStatic
        suspend fun collectSalePointsState(fragment: SalePointsFragment) = fragment.collectSalePointsState()
    }
}
