package app.onboarding.steps

import com.dalvobex.multiflex.data.model.ConfirmOtp
import kotlinx.coroutines.flow.first

/**
 * Throws if the stored OTP is null. It passes 0 to ViewModelFlowCollector, where
 * submitGdprApproval passes 1.
 */
suspend fun ContractViewModel.submitUserAgreementApproval() =
    contractRepository.approveUserAgreement((preferenceStorage.confirmOtpStore.first() as ConfirmOtp).id)
        .collect(ViewModelFlowCollector(this, 0))
