/*
 * Resets the session from the contract screen and restarts the app. It starts a contract reload in
 * the view model scope, clears gift, product, coupon and stored user state, then finishes the
 * activity. ContractSetupCoroutine wraps this as a suspend lambda for one fragment.
 */
package app.onboarding.steps

import androidx.lifecycle.viewModelScope
import app.common.restartApp
import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ContractFragment.setupContract() {
    val vm = viewModel
    // The load is launched, not awaited, so the clearing below does not wait for it.
    vm.viewModelScope.launch {
        vm.loadContract()
    }

    // Empties the cached repository state so the restarted app begins from empty lists.
    vm.giftRepository.allGifts = emptyList<Any>()
    vm.giftRepository.convertedGifts = emptyList<Any>()
    vm.productRepository.productsState = Pair(0L, emptyList<Any>())
    vm.couponRepository.resetState()
    vm.preferenceStorage.clearUserData()

    // Finishes the current activity before restartApp starts the app again.
    requireActivity().finish()
    restartApp(requireContext())
}

/** setupContract as a coroutine block (app.ui.EventHandler 4: the contract screen's close icon). */
class ContractSetupCoroutine(private val fragment: ContractFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.setupContract()
}
