package app.coroutines

/**
 * Emits the given value wrapped in an [IntEventEmitter].
 */
internal suspend fun ProfileViewModel.intEventCoroutine(
    value: Int,
) {
    // The value is wrapped as given, with no range check.
    events.emit(IntEventEmitter(value))
}
