package app.onboarding.steps

import kotlinx.coroutines.flow.first

/**
 * Throws if the stored OTP is null. It passes 0 to ContractResultCollector, where verify passes 1.
 */
suspend fun ContractViewModel.confirmOtp() =
    confirmBtnTracker.confirmOtp(preferenceStorage.confirmOtpStore.first()!!.id)
        .collect(ContractResultCollector(this, 0))
