package app.onboarding.steps

import androidx.lifecycle.viewModelScope
import app.common.restartApp
import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment
import kotlinx.coroutines.launch

suspend fun ContractFragment.setupContract() {
    val vm = viewModel
    // This is launched without waiting, so the clearing below starts immediately.
    vm.viewModelScope.launch {
        vm.loadContract()
    }

    // Gifts, products, coupons and stored user data are emptied before the restart.
    vm.accountRepository.allGifts = emptyList()
    vm.accountRepository.filteredGifts = emptyList()
    vm.productRepository.productsState = Pair(0L, emptyList())
    vm.couponRepository.clear()
    preferenceStorage.clearUserData()

    requireActivity().finish()
    restartApp(requireContext())
}
