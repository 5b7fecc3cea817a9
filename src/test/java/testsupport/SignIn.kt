package testsupport

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.ui.dashboard.DashboardActivity
import com.dalvobex.multiflex.ui.onboarding.OnBoardingActivity
import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment
import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment
import com.dalvobex.multiflex.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The class name of the next activity the app started, if any. */
fun startedActivity(): String? =
    shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className

/** The screen that the activity's nav host (R.id.fragmentContainerView unless [hostId]) shows. */
fun screen(activity: FragmentActivity, hostId: Int = R.id.fragmentContainerView): Fragment? =
    (activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** On the onboarding screen, enters [gsm] and submits it. */
fun submitPhone(activity: FragmentActivity, gsm: String) {
    val login = screen(activity) as LoginFragment
    login.binding!!.pin.setText(gsm)
    assertTrue(login.binding!!.submit.isEnabled)
    login.binding!!.submit.performClick()
}

/**
 * Signs [gsm] in as a user does: the start (which stores the settings), the onboarding's phone
 * field and, unless the settings let that number in directly, the code the stub sent. Returns the
 * intent of the dashboard it opens; the session is stored.
 */
fun signIn(stub: StubBackendRule, gsm: String = "5551112233"): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    waitUntil { startedActivity() == OnBoardingActivity::class.java.name }
    val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, app.nextStartedActivity).setup().get()
    submitPhone(onboarding, gsm)
    waitUntil { startedActivity() == DashboardActivity::class.java.name || screen(onboarding) is OtpFragment }
    if (startedActivity() != DashboardActivity::class.java.name) {
        val otp = screen(onboarding) as OtpFragment
        otp.binding!!.pinEntry.setText(stub.backend.lastCode(gsm))
        otp.binding!!.submitButton.performClick()
        waitUntil { startedActivity() == DashboardActivity::class.java.name }
    }
    return app.nextStartedActivity
}
