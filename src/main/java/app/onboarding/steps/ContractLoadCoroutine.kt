package app.onboarding.steps

/**
 * Suspends until the fetchUser flow completes, passing every emission to ContractResultCollector
 * with 2.
 */
suspend fun ContractViewModel.loadContract() =
    userTracker.fetchUser().collect(ContractResultCollector(this, 2))
