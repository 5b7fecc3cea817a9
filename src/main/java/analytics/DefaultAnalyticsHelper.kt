/*
 * Sends recorded errors, arriving through either AnalyticsHelper or AnalyticsReporter, to Timber
 * and to an app_error Firebase Analytics event, and sets the analytics user id.
 */
package analytics

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import tracking.AnalyticsReporter

/**
 * Analytics on Firebase Analytics: screen views (BaseScreenFragment), errors as "app_error"
 * events, and the signed-in user's id.
 */
class DefaultAnalyticsHelper : AnalyticsHelper, AnalyticsReporter {

    /**
     * Resolved on first use, so the default FirebaseApp must be initialised before any event or
     * user id is sent.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
    }

    override fun recordException(throwable: Throwable) {
        Timber.e(throwable)
        firebaseAnalytics.logEvent("app_error", Bundle().apply {
            putString("error_type", throwable.javaClass.simpleName)
            // A null message becomes empty, and a longer one keeps only its first 100 characters.
            putString("error_message", throwable.message.orEmpty().take(100))
        })
    }

    override fun onError(th: Throwable) = recordException(th)

    override fun setUserId(userId: String) = firebaseAnalytics.setUserId(userId)
}
