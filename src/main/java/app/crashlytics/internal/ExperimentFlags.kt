package app.crashlytics.internal

/**
 * Analytics' server-side feature flags: each has its key and the value that holds unless the app
 * overrides it (see [AppMeasurement.Config.isEnabled]).
 */
enum class ExperimentFlags(@JvmField val key: String, @JvmField val defaultValue: Boolean) {
    /** Whether trigger notifications make Analytics register its trigger URIs. */
    TRIGGER_NOTIFICATIONS("measurement.rb.attribution.client2", true);

    companion object {
        /** The build's own switch for trigger notifications, compiled in beside the server flag. */
        private const val CLIENT_TRIGGER_NOTIFICATIONS = true

        /** Reads the build's switch for trigger notifications (the library's client flag). */
        @JvmStatic
        fun isClientTriggerNotificationsEnabled(): Boolean = CLIENT_TRIGGER_NOTIFICATIONS
    }
}
