/*
 * Runs SplashStateCoroutine each time the activity reaches STARTED, cancelling it when it drops
 * below.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dalvobex.multiflex.ui.splash.SplashActivity

suspend fun SplashActivity.collectWhileStarted() {
    lifecycle.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        SplashStateCoroutine(this),
    )
}
