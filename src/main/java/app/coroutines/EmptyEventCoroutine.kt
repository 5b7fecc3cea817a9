package app.coroutines

import app.coroutines.ProfileViewModel as OrderViewModel

/**
 * Emits a new [NoArgEventEmitter] to the view model's events.
 */
internal suspend fun OrderViewModel.emptyEventCoroutine(
    ) {
    // Each call builds a fresh NoArgEventEmitter rather than reusing one.
    events.emit(NoArgEventEmitter())
}
