package app.onboarding.steps

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment

/**
 * This runs inside lifecycleCollect, so it is cancelled whenever the view drops below STARTED.
 */
suspend fun ContractFragment.startContract() = observeApprovalState()
