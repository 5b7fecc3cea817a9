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
import coupons.ActionCallback
import coupons.FragmentStateCollector
import dialog.createInfoDialog
import kotlinx.coroutines.launch
import main.OrderViewModel
import app.coupon.salepoints.HiltFragment
import app.coupon.salepoints.SalePointAdapter
import app.coupon.salepoints.SalePointsFragmentArgs
import app.coupon.salepoints.SalePointsViewModel
import views.applyInsetsFlag

class SalePointsFragment : HiltFragment<RecyclerBinding>() {

    private val argsDelegate by navArgs<SalePointsFragmentArgs>()
    private val salePointsViewModel: SalePointsViewModel by viewModels()
    private val sharedViewModel: OrderViewModel by activityViewModels()
    lateinit var salePointsAdapter: SalePointAdapter

    /**
     * The dialog is attached to parentFragmentManager, not this fragment's child manager. Its
     * button uses ActionCallback(1, this).
     */
    fun showMessage(message: String) {
        createInfoDialog(
            message,
            buttonText = getString(2131951697),
            onButtonClick = ActionCallback(1, this)
        ).show(parentFragmentManager, null)
    }

    private suspend fun collectSalePoints() {
        salePointsViewModel.salePointsState.collect(FragmentStateCollector(1, this))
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
            requireView().findViewById(R.id.mainnavhost),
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

        // Called after the collector is launched and again on every view creation, with the code
        // and token from the navigation arguments.
        salePointsViewModel.onCreate(
            argsDelegate.couponCode,
            argsDelegate.customerToken
        )
    }

    override fun createBinding(viewGroup: ViewGroup?) =
        RecyclerBinding.inflate(layoutInflater, viewGroup, false)
}
