package webview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web view's arguments, under the keys its directions write: the page's title, its url, the
 * approve button's text (none: no button) and whether JavaScript runs (allowJavascript).
 */
data class WebViewArgs(
    @JvmField val title: String? = null,
    @JvmField val url: String,
    @JvmField val approveButtonTitle: String? = null,
    @JvmField val javaScriptEnabled: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs {
            bundle.classLoader = WebViewArgs::class.java.classLoader
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing and does not have an android:defaultValue" }
            return WebViewArgs(
                title = bundle.getString("title"),
                url = url,
                approveButtonTitle = bundle.getString("approveButtonTitle"),
                javaScriptEnabled = bundle.getBoolean("allowJavascript", false),
            )
        }
    }
}
