package com.dalvobex.multiflex.ui.common

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web view's arguments, under the keys its directions write: the page's title, its url, the
 * approve button's text (none: no button) and whether JavaScript runs.
 */
data class WebViewFragmentArgs(
    @JvmField val title: String? = null,
    @JvmField val url: String,
    @JvmField val approveButtonTitle: String? = null,
    @JvmField val allowJavascript: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("url", url)
        putString("approveButtonTitle", approveButtonTitle)
        putBoolean("allowJavascript", allowJavascript)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing and does not have an android:defaultValue" }
            return WebViewFragmentArgs(
                title = bundle.getString("title"),
                url = url,
                approveButtonTitle = bundle.getString("approveButtonTitle"),
                allowJavascript = bundle.getBoolean("allowJavascript", false),
            )
        }
    }
}
