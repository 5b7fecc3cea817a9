package app.onboarding.steps

import com.dalvobex.multiflex.data.model.AppSettings
import com.dalvobex.multiflex.data.type.ErrorCodeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Approves the user agreement; the result goes to userAgreementApprovalState
 * (ViewModelFlowCollector 0). Both approvals run from the main queue rather than inside the click:
 * a reply that arrives before the call suspends would otherwise be replaced by Loading(false)
 * before the screen collects it.
 */
suspend fun ContractViewModel.approveContract() = withContext(Dispatchers.Main) { submitUserAgreementApproval() }

/** Approves the GDPR text; the result goes to gdprApprovalState (ViewModelFlowCollector 1). */
suspend fun ContractViewModel.approveGdprContract() = withContext(Dispatchers.Main) { submitGdprApproval() }

/** The address of the text to approve, from the stored settings ("" when there is none). */
suspend fun ContractViewModel.fetchContractUrl(): String {
    val settings = preferenceStorage.appSettingsStore.first() as AppSettings? ?: return ""
    return if (errorCode == ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED.code) settings.gdprUrl else settings.userAgreementUrl
}
