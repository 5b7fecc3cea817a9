package com.dalvobex.multiflex.ui.onboarding.contract

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalvobex.multiflex.data.type.ErrorCodeType
import ui.base.BaseScreenFragment
import app.onboarding.steps.ContractViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentContractBinding
import extensions.applyInsetsFlag
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.data.PreferencesRepository

@AndroidEntryPoint
class ContractFragment : BaseScreenFragment<FragmentContractBinding>() {

    private val viewModel: ContractViewModel by activityViewModels()

    @Inject
    lateinit var contractRepository: PreferencesRepository

    override fun onDestroyView() {
        // Destroyed together with the view hierarchy, before the base class handles view
        // destruction.
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = requireView().findViewById<View>(2131296459)
        rootView.applyInsetsFlag(addBottom = false)

        // Update the title based on the error code
        val titleId = when (viewModel.errorCode) {
            ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED.code -> 2131951788
            ErrorCodeType.USER_CONTRACT_APPROVAL_REQUIRED.code -> 2131952005
            else -> null
        }

        // Any error code other than the two above gives an empty title.
        binding.toolbar.title = if (titleId != null) {
            getString(titleId)
        } else {
            String()
        }

        // Navigation icon of the toolbar goes back to the previous destination
        binding.toolbar.setNavigationAction(2131165371) {
            findNavController().navigateUp()
        }

        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // This is the only place in this class that enables the button, so approval
                    // waits for the page to finish loading.
                    binding.approveButton.isEnabled = true
                }
            }

            // Blocks until the contract address is available, then opens it
            runBlocking {
                loadUrl(viewModel.fetchContractUrl())
            }
        }

        binding.approveButton.setOnClickListener {
            // The error code tells the view model which contract is being approved.
            viewModel.invokeApproval(viewModel.errorCode, requireContext())
        }

        // Each collect suspends indefinitely, so each gets its own child coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                observeLoadState()
            }
            launch {
                observeApprovalState()
            }
        }
    }

    /**
     * Observes the load state of the contract
     */
    private suspend fun observeLoadState() {
        viewModel.loadState.collect { contract ->
            if (contract != null) {
                // Null means no contract yet and is skipped.
                viewModel.openContract(contract)
            }
        }
    }

    /**
     * Observes the approval state of the contract and stores the approval
     */
    private suspend fun observeApprovalState() {
        viewModel.approvalState.collect { approved ->
            if (approved) {
                // Flags are stored as "true"/"false" strings. GDPR approval records both flags.
                // User contract approval records the user agreement and sets gdprApproved to
                // false.
                when (viewModel.errorCode) {
                    ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED.code -> {
                        contractRepository.apply {
                            gdprApproved = true.toString()
                            userAgreementApproved = true.toString()
                        }
                    }
                    ErrorCodeType.USER_CONTRACT_APPROVAL_REQUIRED.code -> {
                        contractRepository.apply {
                            gdprApproved = false.toString()
                            userAgreementApproved = true.toString()
                        }
                    }
                }

                // Runs for every approved emission, including error codes that store no flags.
                findNavController().navigateUp()
            }
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentContractBinding =
        FragmentContractBinding.inflate(layoutInflater, container, false)

}
