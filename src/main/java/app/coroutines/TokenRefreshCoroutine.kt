package app.coroutines

/**
 * Emits a [StringEventEmitter] holding an empty string.
 */
internal suspend fun ProfileViewModel.tokenRefreshCoroutine(
    ) {
    // Same event type as stringEventCoroutine, but the caller supplies no token.
    events.emit(StringEventEmitter(""))
}
