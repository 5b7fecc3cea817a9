package app.coroutines

import app.coroutines.ProfileViewModel as OrderViewModel

/**
 * Emits a [StringEventEmitter] holding an empty string.
 */
internal suspend fun OrderViewModel.tokenRefreshCoroutine(
    ) {
    // Same event type as stringEventCoroutine, but the caller supplies no token.
    events.emit(StringEventEmitter(""))
}
