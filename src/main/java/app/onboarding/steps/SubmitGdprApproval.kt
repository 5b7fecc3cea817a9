package app.onboarding.steps

import com.dalvobex.multiflex.data.model.ConfirmOtp
import kotlinx.coroutines.flow.first

/**
 * Throws if the stored OTP is null. It passes 1 to ViewModelFlowCollector, where
 * submitUserAgreementApproval passes 0.
 */
suspend fun ContractViewModel.submitGdprApproval() = contractRepository.approveGdpr(
    (preferenceStorage.confirmOtpStore.first() as ConfirmOtp).id)
    .collect(ViewModelFlowCollector(this, 1))
