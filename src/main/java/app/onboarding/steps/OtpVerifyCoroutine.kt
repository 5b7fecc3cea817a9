package app.onboarding.steps

import kotlinx.coroutines.flow.first

/**
 * Throws if the stored OTP is null. It passes 1 to ContractResultCollector, where confirm passes
 * 0.
 */
suspend fun ContractViewModel.verifyOtp() = confirmBtnTracker.verifyOtp(
    preferenceStorage.confirmOtpStore.first()!!.id)
    .collect(ContractResultCollector(this, 1))
