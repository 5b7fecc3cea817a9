package app.onboarding.steps

import android.webkit.WebView
import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment
import kotlinx.coroutines.flow.first

suspend fun ContractFragment.loadUserAgreement(
    webView: WebView
) {
    // Only the first emitted settings are read. A null or empty URL leaves the WebView unchanged.
    preferenceStorage.appSettingsStore.first()
        ?.userAgreementUrl
        ?.takeIf { it.isNotEmpty() }
        ?.let(webView::loadUrl)
}
