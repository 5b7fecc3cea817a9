package app.coroutines

import app.coroutines.ProfileViewModel as OrderViewModel

/**
 * Emits a new [ClearCacheEventEmitter] to the view model's events.
 */
internal suspend fun OrderViewModel.clearCacheCoroutine(
    ) {
    // Each call builds a new ClearCacheEventEmitter rather than reusing one.
    events.emit(ClearCacheEventEmitter())
}
