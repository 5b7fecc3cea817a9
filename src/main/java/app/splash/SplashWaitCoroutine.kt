/*
 * Passes this activity to SplashActivity.observeSplash and adds no other logic.
 */
package app.splash

import com.dalvobex.multiflex.ui.splash.SplashActivity

suspend fun SplashActivity.waitForSplash() {
    SplashActivity.observeSplash(this)
}
