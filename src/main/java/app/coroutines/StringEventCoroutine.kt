package app.coroutines

/**
 * Emits the given token wrapped in a [StringEventEmitter].
 */
internal suspend fun ProfileViewModel.stringEventCoroutine(
    token: String,
) {
    // The token is wrapped exactly as given, with no checking or trimming.
    events.emit(StringEventEmitter(token))
}
