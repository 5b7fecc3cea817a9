package app.onboarding.steps

import com.dalvobex.multiflex.data.model.AppSettings
import com.dalvobex.multiflex.data.type.ErrorCodeType
import kotlinx.coroutines.flow.first

/** Approves the user agreement; the result goes to errorState (ViewModelFlowCollector 0). */
suspend fun ContractViewModel.approveContract() = confirmOtp()

/** Approves the GDPR text; the result goes to loadingState (ViewModelFlowCollector 1). */
suspend fun ContractViewModel.approveGdprContract() = verifyOtp()

/** The address of the text to approve, from the stored settings ("" when there is none). */
suspend fun ContractViewModel.fetchContractUrl(): String {
    val settings = preferenceStorage.appSettingsStore.first() as AppSettings? ?: return ""
    return if (errorCode == ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED.code) settings.gdprUrl else settings.userAgreementUrl
}
