package tracking

/**
 * What a screen reports to analytics besides its screen views.
 */
interface AnalyticsReporter {
    fun onError(th: Throwable)

    fun setUserId(userId: String)
}
