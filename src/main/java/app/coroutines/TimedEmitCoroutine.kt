package app.coroutines

/**
 * Emits a [TimedEventEmitter] holding the given value and callback.
 */
internal suspend fun ProfileViewModel.timedEmitCoroutine(
    timeMillis: Int, onTimeUpdated: (Any?) -> Unit

) {
    // Both arguments are stored in the event; nothing here invokes the callback.
    events.emit(TimedEventEmitter(timeMillis, onTimeUpdated))
}
