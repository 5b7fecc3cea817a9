package app.coroutines

import app.coroutines.ProfileViewModel as OrderViewModel

/**
 * Emits [EmptyEventEmitter] to the view model's events.
 */
internal suspend fun OrderViewModel.signOutCoroutine(
    ) {
    // EmptyEventEmitter is not constructed, so every emission passes the same value.
    events.emit(EmptyEventEmitter)
}
