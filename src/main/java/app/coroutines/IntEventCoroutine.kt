package app.coroutines

import app.coroutines.ProfileViewModel as OrderViewModel

/**
 * Emits the given value wrapped in an [IntEventEmitter].
 */
internal suspend fun OrderViewModel.intEventCoroutine(
    int: Int,
) {
    // The value is wrapped as given, with no range check.
    events.emit(IntEventEmitter(int))
}
