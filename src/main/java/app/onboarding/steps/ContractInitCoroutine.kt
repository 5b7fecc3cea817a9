/*
 * Exposes observeUserAgreementApproval as initContract and wraps that call in a suspend lambda
 * bound to one fragment.
 */
package app.onboarding.steps

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ContractFragment.initContract() = observeUserAgreementApproval()

/** initContract as a coroutine block (ContractFragmentCoroutine). */
class ContractInitCoroutine(private val fragment: ContractFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // Runs initContract in the caller's coroutine, so this suspends until
    // observeUserAgreementApproval returns.
    override suspend fun invoke(scope: CoroutineScope) = fragment.initContract()
}
