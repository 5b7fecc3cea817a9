/*
 * Reads the stored OTP confirmation once and sends the user off the splash screen: a non-empty
 * authorization opens the dashboard, and anything else opens onboarding.
 */
package app.splash

import android.content.Intent
import app.data.PreferencesRepository
import app.util.FragmentExtensions
import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.ui.dashboard.DashboardActivity
import com.dalvobex.multiflex.ui.onboarding.OnBoardingActivity
import com.dalvobex.multiflex.ui.splash.SplashActivity
import kotlinx.coroutines.flow.first

suspend fun SplashActivity.checkAuth() {
    val storage: PreferencesRepository = this.preferenceStorage
    // first() suspends until the store emits, then takes only that value, so later changes are
    // ignored.
    val authData: ConfirmOtp? = storage.confirmOtpStore.first() as ConfirmOtp?

    // A stored authorization means the user is already logged in.
    if (!authData?.authorization.isNullOrEmpty()) {
        val intent: Intent = Intent(this, DashboardActivity::class.java)
        FragmentExtensions.openActivity(this, intent, true)
    } else {
        // Reached for a null record or a null or empty authorization.
        val intent: Intent = Intent(this, OnBoardingActivity::class.java)
        FragmentExtensions.openActivity(this, intent, true)
    }
}
