package app.broadcast

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit

/**
 * FirebaseMessaging's pending token sync, run through its public API: [run] asks [messaging] for the
 * token, which fetches and stores a missing or stale one. While the device is offline it waits for
 * connectivity with an [EventBroadcastReceiver] of kind 0, which runs it again once the network is
 * back.
 */
class ConnectivityOwner(@JvmField val messaging: FirebaseMessaging) : Runnable {

    /** Whether the device has a connected network now. */
    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() {
            val connectivityManager =
                messaging.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

    override fun run() {
        if (!isConnected) {
            waitForConnectivity()
            return
        }
        messaging.token.addOnFailureListener {
            // A fetch that failed for want of a network runs again when the network is back.
            if (!isConnected) {
                waitForConnectivity()
            }
        }
    }

    private fun waitForConnectivity() {
        val receiver = EventBroadcastReceiver(0)
        receiver.owner = this
        receiver.registerConnectivityReceiver()
    }

    companion object {
        /** Runs [task] on the main thread after [delaySeconds] seconds. */
        @JvmStatic
        fun enqueueTaskWithDelaySeconds(task: Runnable, delaySeconds: Long) {
            Handler(Looper.getMainLooper()).postDelayed(task, TimeUnit.SECONDS.toMillis(delaySeconds))
        }
    }
}

/**
 * FirebaseMessaging's application context, which the connectivity receiver registers on. The
 * library keeps it private; public code reaches only the default app's instance, so it is that
 * app's context.
 */
internal val FirebaseMessaging.appContext: Context
    get() = FirebaseApp.getInstance().applicationContext
