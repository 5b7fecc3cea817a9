package app.profile.hilt

import androidx.navigation.fragment.NavHostFragment
import app.common.restartApp
import app.coroutines.ProfileViewModel
import app.coroutines.signOutCoroutine
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.AppSettings
import com.dalvobex.multiflex.ui.dashboard.profile.ProfileFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Opens one of the app settings' pages (AppSettings, stored at start) in the web view, with its
 * title and no approve button.
 */
private suspend fun ProfileFragment.openSettingsPage(title: Int, url: (AppSettings) -> String) {
    val settings = preferences.appSettingsStore.first() as AppSettings? ?: return
    NavHostFragment.findNavController(this)
        .navigate(WebViewFragmentArgs(getString(title), url(settings), null, true))
}

/** The profile's FAQ row. */
class ProfileActionCoroutine(
    private val fragment: ProfileFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.openSettingsPage(R.string.profile_faq) { it.faqUrl }
}

/** The profile's privacy (GDPR) row. */
class ProfileOptionCoroutine(
    private val fragment: ProfileFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.openSettingsPage(R.string.profile_gdpr) { it.gdprUrl }
}

/** The profile's user agreement row. */
class ProfileSettingsCoroutine(
    private val fragment: ProfileFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.openSettingsPage(R.string.profile_user_agreement) { it.userAgreementUrl }
}

/**
 * Sign out, once confirmed: the cached gifts, products and coupons and the stored user go, the
 * dashboard is told (EmptyEventEmitter), and the app starts again.
 */
class ConfirmDialogCoroutine(
    private val fragment: ProfileFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val checkout = fragment.`profileViewModel$delegate`.value as CheckoutViewModel
        checkout.cartRepository.allGifts = emptyList<Any>()
        checkout.cartRepository.convertedGifts = emptyList<Any>()
        checkout.productRepository.productsState = Pair(0L, emptyList<Any>())
        checkout.couponRepository.resetState()
        fragment.preferences.clearUserData()
        (fragment.`mainViewModel$delegate`.value as ProfileViewModel).signOutCoroutine()
        restartApp(fragment.requireContext())
    }
}
