package app.coroutines

/**
 * Emits [EmptyEventEmitter] to the view model's events.
 */
internal suspend fun ProfileViewModel.signOutCoroutine(
    ) {
    // EmptyEventEmitter is not constructed, so every emission passes the same value.
    events.emit(EmptyEventEmitter)
}
