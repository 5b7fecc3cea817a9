package app.coroutines

/**
 * Emits a new [ClearCacheEventEmitter] to the view model's events.
 */
internal suspend fun ProfileViewModel.clearCacheCoroutine(
    ) {
    // Each call builds a new ClearCacheEventEmitter rather than reusing one.
    events.emit(ClearCacheEventEmitter())
}
