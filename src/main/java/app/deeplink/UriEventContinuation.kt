package app.deeplink

import android.net.Uri
import android.view.InputEvent

/**
 * Keeps the URI and input event until registration runs on the owner's resolver.
 */
class UriEventContinuation(val owner: DeepLinkHandler, val uri: Uri, val inputEvent: InputEvent) {

    suspend fun invoke() { owner.resolver.register(uri, inputEvent) }
}
