package analytics

/**
 * The app's analytics: errors that the data layer meets are recorded here.
 */
interface AnalyticsHelper {
    fun recordException(throwable: Throwable)
}
