package app.coroutines

/**
 * Emits a new [NoArgEventEmitter] to the view model's events.
 */
internal suspend fun ProfileViewModel.emptyEventCoroutine(
    ) {
    // Each call builds a fresh NoArgEventEmitter rather than reusing one.
    events.emit(NoArgEventEmitter())
}
