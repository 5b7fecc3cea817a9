package com.dalvobex.multiflex.ui.onboarding.contract

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.type.ErrorCodeType
import ui.base.BaseScreenFragment.applyInsetsFlag
import app.onboarding.steps.ContractFlowCollector
import app.onboarding.steps.ContractViewModel
import app.onboarding.steps.HiltContractFragment
import app.onboarding.steps.fetchContractUrl
import app.ui.EventHandler
import app.ui.listeners.ClickListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentContractBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.data.PreferencesRepository
import androidx.appcompat.widget.AppCompatImageView

@AndroidEntryPoint
class ContractFragment : HiltContractFragment<FragmentContractBinding>() {

    val viewModel: ContractViewModel by activityViewModels()

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    override fun onDestroyView() {
        // Destroyed together with the view hierarchy, before the base class handles view
        // destruction.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = requireView().findViewById<View>(R.id.contractContent)
        applyInsetsFlag(rootView, false)

        // Update the title based on the error code
        val titleId = when (viewModel.errorCode) {
            ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED.code -> R.string.gdpr_contract_title
            ErrorCodeType.USER_CONTRACT_APPROVAL_REQUIRED.code -> R.string.user_contract_title
            else -> null
        }

        // Any error code other than the two above gives an empty title.
        binding.toolbar.setTitle(if (titleId != null) {
            getString(titleId)
        } else {
            String()
        })

        // The close icon of the toolbar declines: it signs out (EventHandler 4)
        @Suppress("UNCHECKED_CAST")
        binding.toolbar.setMenuItem(R.drawable.ic_close, EventHandler(4, this) as (AppCompatImageView) -> Unit)

        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // This is the only place in this class that enables the button, so approval
                    // waits for the page to finish loading.
                    binding.approveButton.isEnabled = true
                }
            }

            // Opens the contract address once it is read, without blocking the main thread
            viewLifecycleOwner.lifecycleScope.launch {
                loadUrl(viewModel.fetchContractUrl())
            }
        }

        // The error code tells the view model which contract is being approved (ClickListener 6).
        binding.approveButton.setOnClickListener(ClickListener(6, this))

        // Each collect suspends indefinitely, so each gets its own child coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                observeUserAgreementApproval()
            }
            launch {
                observeGdprApproval()
            }
        }
    }

    /**
     * Observes the results of the user agreement approval: success restarts the app at its start
     * screen (ContractResourceCallback), a failure is shown.
     */
    suspend fun observeUserAgreementApproval() {
        viewModel.userAgreementApprovalState.collect(ContractFlowCollector(this, 0))
    }

    /**
     * Observes the results of the GDPR approval, as observeUserAgreementApproval does those of the
     * user agreement.
     */
    suspend fun observeGdprApproval() {
        viewModel.gdprApprovalState.collect(ContractFlowCollector(this, 1))
    }

    override fun createBinding(container: ViewGroup?): FragmentContractBinding =
        FragmentContractBinding.inflate(layoutInflater, container, false)

}
