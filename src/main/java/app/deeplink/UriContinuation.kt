package app.deeplink

import android.net.Uri

/**
 * Keeps the URI until registration runs on the owner's resolver.
 */
class UriContinuation(val owner: DeepLinkHandler, val uri: Uri) {

    suspend fun invoke() { owner.resolver.register(uri) }
}
