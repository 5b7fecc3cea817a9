package app.coroutines

/**
 * What the activity-wide [ProfileViewModel] tells the dashboard's screens through its events
 * flow. The flow holds the last event, so a screen that acts on one sets the flow back to
 * [IdleEvent].
 */
sealed class SharedEvent

/** The gifts and coupons changed on the backend: the lists reload. */
object RefreshEvent : SharedEvent()

/** Nothing to do: the event before and after a handled one. */
object IdleEvent : SharedEvent()

/** The user signed out. */
object EmptyEventEmitter : SharedEvent()

/** The cached gifts, coupons and products are stale. */
class ClearCacheEventEmitter : SharedEvent()

/** A request without a value (the gifts screen's secondary button). */
class NoArgEventEmitter : SharedEvent()

class IntEventEmitter(val value: Int) : SharedEvent()

class StringEventEmitter(val value: String) : SharedEvent()

/** A time in milliseconds and the callback that is told of it. */
class TimedEventEmitter(val timeMillis: Int, val onTimeUpdated: (Any?) -> Unit) : SharedEvent()
