package app.coroutines

import app.coroutines.ProfileViewModel as OrderViewModel

/**
 * Emits the given token wrapped in a [StringEventEmitter].
 */
internal suspend fun OrderViewModel.stringEventCoroutine(
    token: String,
) {
    // The token is wrapped exactly as given, with no checking or trimming.
    events.emit(StringEventEmitter(token))
}
