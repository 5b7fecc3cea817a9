/*
 * Loads the user agreement page from the stored app settings into a WebView.
 */
package app.onboarding.steps

import android.webkit.WebView
import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment
import com.dalvobex.multiflex.data.model.AppSettings
import kotlinx.coroutines.flow.first

/**
 * Reads only the first stored settings value; null settings or a null or empty URL leave the
 * WebView untouched.
 */
suspend fun ContractFragment.loadUserAgreement(
    webView: WebView
) {
    (viewModel.preferenceStorage.appSettingsStore.first() as AppSettings?)
        ?.userAgreementUrl
        ?.takeIf { it.isNotEmpty() }
        ?.let(webView::loadUrl)
}
