/*
 * Shows a conversion form for the expense passed in the navigation arguments. It offers a free
 * amount input when the product has no sub-products, and a collapsible sub-product list otherwise.
 * onViewCreated fills in the product details and shows or hides the terms, coupon-type and
 * instant-supply rows depending on whether the expense is a Balance. It wires clicks to helper
 * listener and callback objects, each built with this fragment and an integer. It then collects
 * five flows of the fragment-scoped view model while the view is at least STARTED. onResume
 * consumes a one-shot approval flag from the saved state of the current back stack entry.
 */
package com.dalvobex.multiflex.ui.dashboard.gifts.talderix

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.coupons.TextOption
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.type.CouponType
import app.talderix.TaldeRixAdapter
import app.talderix.TaldeRixFragmentArgs
import app.talderix.TaldeRixListType
import app.talderix.TaldeRixViewModel
import app.talderix.InjectableTaldeRixFragment
import app.talderix.TaldeRixClickListener
import app.talderix.TaldeRixCollector
import app.talderix.TaldeRixConfirmAction
import app.talderix.TaldeRixFlowFunction
import app.talderix.TaldeRixFragmentCallback
import coupon.CouponTypeFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AccountFormBinding
import decoration.DividerDecoration
import app.dialog.ConfirmDialogFragment
import ui.base.BaseScreenFragment.applyInsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.coroutines.ProfileViewModel

/**
 * Represents convert screen.
 */
@AndroidEntryPoint
class TaldeRixFragment : InjectableTaldeRixFragment<AccountFormBinding>() {

    /**
     * Filled by Hilt field injection, so it is usable only once the fragment is attached; here it
     * only records the missing-terms exception.
     */
    @Inject lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Reads the arguments bundle lazily on first access; it supplies the expense, the total
     * balance and the optional selected sub-products.
     */
    val expense by navArgs<TaldeRixFragmentArgs>()

    /**
     * Shared with the host activity, so load() and setTitle() act on state that other screens of
     * the same activity also see.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()
    /**
     * Scoped to this fragment; its five flows feed the collectors in the companion object.
     */
    val convertViewModel by viewModels<TaldeRixViewModel>()

    /**
     * A getter alias for the activity-scoped model, not a second instance.
     */
    val expenseViewModel get() = viewModel

    /**
     * Assigned in onViewCreated before the adapter is built; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taldeRixListType: TaldeRixListType

    /**
     * Non-null only between onViewCreated and onDestroyView, so any caller must null-check it.
     */
    @JvmField var adapter: TaldeRixAdapter? = null

    /**
     * Set in onViewCreated; it decides whether the terms are pre-accepted and whether the amount
     * is prefilled.
     */
    @JvmField var isBalance = false

    /**
     * Passes false for attaching, because the fragment framework adds the returned view itself.
     */
    override fun createBinding(container: ViewGroup?): AccountFormBinding =
        AccountFormBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets(
            binding.header,
            requireActivity().findViewById(R.id.view_status_bar)
        )

        viewModel.load()
        viewModel.setTitle(getString(R.string.gift_convert_details_title))

        // Only an explicit false selects AMOUNT: a null product or a null or true flag gives
        // SUB_PRODUCT.
        taldeRixListType = when (expense.expense.product?.hasSubProducts) {
            false -> TaldeRixListType.AMOUNT
            else -> TaldeRixListType.SUB_PRODUCT
        }

        // Ensure associated TermsOfUseUrl
        if (expense.expense.product?.termsOfUseUrl.orEmpty().isEmpty()) {
            // A null URL and an empty URL both take this branch because of orEmpty(); the product
            // id is printed as "null" when the product is absent.
            val productId = expense.expense.product?.id
            analyticsHelper.recordException(
                IllegalStateException("Missing TermsOfUseUrl expenseId=${expense.expense.id}, expense productId=${productId}")
            )
            // The setup below still runs; the screen is left only when the dialog action pops the
            // back stack.
            ConfirmDialogFragment.newInstance(
                getString(R.string.gift_empty_terms_of_use_url_title), null,
                getString(R.string.gift_empty_terms_of_use_url), null,
                R.drawable.ic_terms_of_use,
                5, 1, {
                    findNavController().popBackStack()
                }, null, null, 0
            ).show(childFragmentManager, null)
        }

        binding.avatar.setAvatarContent(
            TextOption(expense.expense.product?.imageUrl.orEmpty())
        )

        isBalance = expense.expense is Expense.Balance

        binding.productName.text = expense.expense.product?.name
        // The let yields null when no coupon type is supported, which leaves the text empty.
        binding.couponTypeText.text = expense.expense.product?.supportedCouponType?.let {
            CouponTypeFormatter.format(type = it, context = requireContext())
        }

        // The currency comes from the total balance, not from the product.
        binding.moneyInput.setCurrency(expense.totalBalance.currencySymbol)
        binding.moneyInput.hint = getString(R.string.convert_amount_placeholder)

        when (taldeRixListType) {
            TaldeRixListType.AMOUNT -> {
                binding.listToggle.visibility = View.GONE
                binding.moneyInput.visibility = View.VISIBLE
            }

            TaldeRixListType.SUB_PRODUCT -> {
                binding.listToggle.visibility = View.VISIBLE
                binding.inputLayout.visibility = View.GONE
                binding.moneyInput.visibility = View.GONE
                binding.buttonContainer.elevation = 0f
                // Starts at 180 because the list begins visible; the listToggle click keeps this
                // pairing.
                binding.listArrow.rotation = 180f
            }
        }

        // The list starts empty; rows arrive later through the collected items flow.
        val convertAdapter = TaldeRixAdapter(
            listType = taldeRixListType,
            items = ArrayList(),
            clickHandler = TaldeRixFragmentCallback(this, 0)
        )
        adapter = convertAdapter
        if (taldeRixListType == TaldeRixListType.SUB_PRODUCT) {
            // SUB_PRODUCT mode opens the count dialog from a row's add and count buttons.
            convertAdapter.subProductCountListener = TaldeRixFlowFunction(1, this)
        }

        binding.list.adapter = adapter

        // The !! throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.vertical_divider_c)!!
        binding.list.addItemDecoration(DividerDecoration(drawable))

        // A null product compares unequal, so the coupon-type row and its divider stay hidden.
        val isPhysicalAndDigital = expense.expense.product?.supportedCouponType == CouponType.PHYSICAL_AND_DIGITAL
        binding.couponTypeRow.visibility = if (isPhysicalAndDigital) View.VISIBLE else View.GONE
        binding.divider.visibility = if (isPhysicalAndDigital) View.VISIBLE else View.GONE

        // For a Balance, the terms are shown as accepted and locked, and the link is hidden.
        // Otherwise the box starts unchecked and editable, and onResume may check it.
        binding.termsCheckbox.isEnabled = !isBalance
        binding.termsCheckbox.isChecked = isBalance
        binding.termsLink.visibility = if (isBalance) View.GONE else View.VISIBLE
        binding.imageB.visibility = if (isBalance) View.VISIBLE else View.GONE

        if (isBalance) {
            // Sums the selected sub-products when that list is non-null and non-empty: for
            // example, 10 and 15 give Money(25). Otherwise it falls back to the Balance's own
            // sub-product amount. The cast holds because this branch runs only when isBalance is
            // true.
            binding.moneyInput.setMoney(
                expense.selectedSubProductList?.takeIf { it.isNotEmpty() }
                    ?.sumOf { s -> s.amount.value }
                    ?.let { m -> Money(m) }
                    ?: (expense.expense as Expense.Balance).subProduct.amount
            )

            binding.buttonContainer.setTitle(getString(R.string.gift_convert_action))
        }

        binding.propertyView.visibility =
            if (expense.expense.product?.isInstantlySupplied == true) View.VISIBLE else View.GONE

        // Both branches compare with PHYSICAL, so PHYSICAL_AND_DIGITAL leaves the box unchecked. A
        // Balance uses its chosen coupon type; other expenses use the product's supported type.
        binding.physicalCouponCheckbox.isChecked = when (isBalance) {
            true -> {
                expense.expense.selectedCouponType == CouponType.PHYSICAL
            }

            false -> {
                expense.expense.product?.supportedCouponType == CouponType.PHYSICAL
            }
        }

        binding.containerE.setOnClickListener {
            showInstantSupplyDialog()
        }

        binding.couponTypeRow.setOnClickListener(TaldeRixClickListener(this, 1))

        binding.termsLink.setOnClickListener(TaldeRixClickListener(this, 0))

        binding.buttonContainer.setOnClickAction {
            TaldeRixConfirmAction(this, 0).invoke()
        }

        // Flips the list and the arrow together: a visible list becomes GONE at 0°, and a hidden
        // list becomes VISIBLE at 180°.
        binding.listToggle.setOnClickListener {
            val isListShown = binding.list.visibility == View.VISIBLE
            binding.list.visibility = if (isListShown) View.GONE else View.VISIBLE
            binding.listArrow.rotation = if (isListShown) 0f else 180f
        }

        binding.propertyView.setClickAction {
            TaldeRixConfirmAction(this, 1).invoke()
        }

        // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
        // relaunches them on return. Tying them to viewLifecycleOwner means nothing is collected
        // after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectConvertResult() }
                launch { collectConvertError() }
                launch { collectConvertState() }
            }
        }

        // A second independent block with the same lifecycle bounds, covering the amount-error and
        // loading flows.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectConvertEvents() }
                launch { collectConvertLoading() }
            }
        }
    }

    fun showInstantSupplyDialog() {
        // Title, message and button text are each chosen by isInstantlySupplied, and a null flag
        // counts as delayed supply. The callback gets 2 for instant supply and 3 otherwise.
        ConfirmDialogFragment.newInstance(
            if (expense.expense.product?.isInstantlySupplied == true) {
                getString(R.string.gift_instant_supply_notice_title)
            } else {
                getString(R.string.gift_delayed_supply_notice_title)
            },
            if (expense.expense.product?.isInstantlySupplied == true) {
                getString(R.string.gift_instant_supply_notice)
            } else {
                getString(R.string.gift_delayed_supply_notice)
            },
            if (expense.expense.product?.isInstantlySupplied == true) {
                getString(R.string.gift_instant_supply_notice_button)
            } else {
                getString(R.string.gift_delayed_supply_notice_button)
            },
            null,
            R.drawable.img_toaster_notification, 0, 0, null, null,
            TaldeRixFragmentCallback(this, if (expense.expense.product?.isInstantlySupplied == true) 2 else 3), 0
        ).show(childFragmentManager, null)
    }

    /**
     * Public entry points to the companion extension collectors; each returns only when its flow
     * completes or the calling coroutine is cancelled.
     */
    suspend fun observeConvertResult() = collectConvertResult()

    suspend fun observeConvertError() = collectConvertError()

    suspend fun observeConvertState() = collectConvertState()

    suspend fun observeConvertEvents() = collectConvertEvents()

    suspend fun observeConvertLoading() = collectConvertLoading()

    override fun onResume() {
        super.onResume()
        
        // While this fragment is on top, the current entry is its own, so the flag is read from
        // this screen's saved state.
        val navBackStackEntry = findNavController().currentBackStackEntry
        // Only a stored true checks the box; a missing key, false or null leaves it as it is.
        val isApprove = navBackStackEntry?.savedStateHandle
            ?.get<Boolean>("key_arg_is_approve") == true
        if (isApprove) {
            binding.termsCheckbox.isChecked = true
        }

        // Removing the key makes the flag one-shot, so a later resume does not re-check a box the
        // user has since unchecked.
        if (navBackStackEntry != null && navBackStackEntry.savedStateHandle.contains("key_arg_is_approve")) {
            navBackStackEntry.savedStateHandle.remove<Boolean>("key_arg_is_approve")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the adapter, and the list it observes, do not outlive the view.
        adapter = null
    }

    /**
     * Extension functions on the fragment, each collecting one convertViewModel flow into a
     * TaldeRixCollector built with this fragment and a distinct integer from 0 to 4.
     */
    companion object {

        @JvmStatic
        suspend fun TaldeRixFragment.collectConvertResult() {
            // Launched from the first lifecycle block together with the error and items
            // collectors.
            convertViewModel.amountInput.collect(TaldeRixCollector(this, 0))
        }

        @JvmStatic
        suspend fun TaldeRixFragment.collectConvertError() {
            convertViewModel.errorMessage.collect(TaldeRixCollector(this, 1))
        }

        @JvmStatic
        suspend fun TaldeRixFragment.collectConvertState() {
            convertViewModel.items.collect(TaldeRixCollector(this, 2))
        }

        @JvmStatic
        suspend fun TaldeRixFragment.collectConvertEvents() {
            convertViewModel.amountError.collect(TaldeRixCollector(this, 3))
        }

        @JvmStatic
        suspend fun TaldeRixFragment.collectConvertLoading() {
            // Launched from the second lifecycle block alongside the amount-error collector.
            convertViewModel.loading.collect(TaldeRixCollector(this, 4))
        }
    }
}
