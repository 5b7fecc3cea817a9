package app.dialog

import app.common.restartApp

/**
 * The warning's OK: the session is over, so the cached gifts, products and coupons and the
 * stored user go, and the app starts again.
 */
suspend fun WarningDialogFragment.confirm() {
    val viewModel = viewModelLazy.value as CouponViewModel
    viewModel.giftRepository.allGifts = emptyList<Any>()
    viewModel.giftRepository.convertedGifts = emptyList<Any>()
    viewModel.productRepository.productsState = Pair(0L, emptyList<Any>())
    viewModel.couponRepository.resetState()
    preferencesRepository.clearUserData()
    dismiss()
    restartApp(requireContext())
}
