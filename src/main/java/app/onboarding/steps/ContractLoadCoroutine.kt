package app.onboarding.steps

import com.dalvobex.multiflex.data.model.ConfirmOtp
import kotlinx.coroutines.flow.first

/**
 * Suspends until the fetchUser flow completes, passing every emission to ViewModelFlowCollector
 * with 2.
 */
suspend fun ContractViewModel.loadContract() =
    contractRepository.fetchUser((preferenceStorage.confirmOtpStore.first() as ConfirmOtp).id).collect(ViewModelFlowCollector(this, 2))
