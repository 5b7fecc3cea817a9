/*
 * Drives the splash and onboarding screens in Robolectric against the StubBackend that
 * StubBackendRule provides. The tests cover where the start leads, the forced-update dialog, the
 * phone and code steps, and GDPR approval. Each test builds an activity and acts on its views
 * through the view bindings. It then polls with waitUntil, because the app finishes its work
 * asynchronously. Results are read through startedActivity, the stub's lastCode and the session
 * stored in the app's own PreferencesRepository. Any step that enters a code needs requestCode to
 * run first, because the right code is the last one the stub issued for that number.
 */
package com.dalvobex.multiflex.ui

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.data.PreferenceKeys
import app.data.PreferencesRepository
import app.di.ApplicationGraph
import com.dalvobex.multiflex.MultiFlexApp
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.ui.dashboard.DashboardActivity
import com.dalvobex.multiflex.ui.onboarding.OnBoardingActivity
import com.dalvobex.multiflex.ui.onboarding.contract.ContractActivity
import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment
import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment
import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment
import com.dalvobex.multiflex.ui.splash.SplashActivity
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StubBackendRule
import stub.backend.StubBackend
import app.dialog.ConfirmDialogFragment
import resource.Resource
import testsupport.screen
import testsupport.startedActivity
import testsupport.submitPhone
import testsupport.waitUntil

/**
 * The start and the sign-in, through the app's own classes against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * The rule gives each test stub.backend, which is what the app reaches over the network;
     * stopping it in one test makes the app's fetch fail.
     */
    @get:Rule
    val stub = StubBackendRule()

    private val app get() = RuntimeEnvironment.getApplication() as MultiFlexApp

    /**
     * The repository is cast to its concrete class so the tests can read confirmOtpStore directly.
     */
    private val preferences
        get() = (app.generatedComponent() as ApplicationGraph).preferencesProvider.get() as PreferencesRepository

    /**
     * Searches depth first from the activity's content root and returns the first snackbar content
     * view it finds, or null when no snackbar is shown; the tests use it to tell that an alert has
     * appeared.
     */
    private fun alert(activity: FragmentActivity): SnackbarContentLayout? {
        fun find(view: android.view.View): SnackbarContentLayout? = when (view) {
            is SnackbarContentLayout -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.findViewById<android.view.View>(android.R.id.content)!!)
    }

    /** Signs in on the onboarding screen with [gsm] up to the code screen. */
    private fun requestCode(activity: FragmentActivity, gsm: String): OtpFragment {
        submitPhone(activity, gsm)
        // The code screen appears only after the backend has answered, so the fragment is read
        // only after waiting for it.
        waitUntil { screen(activity) is OtpFragment }
        return screen(activity) as OtpFragment
    }

    @Test
    fun withoutSessionTheStartOpensTheOnboarding() {
        // A fresh run holds no stored session, so the splash must start the onboarding; the test
        // passes as soon as that start is recorded.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { startedActivity() == OnBoardingActivity::class.java.name }
    }

    @Test
    fun aForcedUpdateAsksToOpenTheStoreAndAFailedFetchOffersRetry() {
        // The port is kept before the backend stops, so the second backend can come back on the
        // same address the app already uses.
        val address = stub.backend.baseUrl()
        // With no backend running, the splash's fetch fails and shows the alert that offers a
        // retry.
        stub.backend.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { alert(splash) != null }
        // This property is expected to make the stub's settings answer ask for a forced update;
        // the finally block clears it so later tests get normal settings.
        System.setProperty("stub.forceUpdate", "true")
        val backend = StubBackend.start(java.net.URI(address).port)
        try {
            (alert(splash)!!.parent as android.view.View).performClick()
            waitUntil { splash.supportFragmentManager.fragments.any { it is ConfirmDialogFragment } }
            val dialog = splash.supportFragmentManager.fragments.first { it is ConfirmDialogFragment } as ConfirmDialogFragment
            // Back is pressed on the dialog and the main looper is run until idle; the dialog must
            // still be showing afterwards, so a forced update cannot be dismissed this way.
            dialog.dialog!!.onBackPressed()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue(dialog.dialog!!.isShowing)
            dialog.binding!!.positiveButton.performClick()
            // The positive button must start an ACTION_VIEW intent toward the store, and
            // startedActivity must find no further start after it.
            val store = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals(null, startedActivity())
        } finally {
            // Both steps sit in finally, so a failed assertion cannot leave the forced update or
            // the second backend in place for later tests.
            System.clearProperty("stub.forceUpdate")
            backend.stop()
        }
    }

    @Test
    fun threeWrongCodesStopTheTimerAndResendSendsANewCode() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val otp = requestCode(activity, "5554445566")
        // Resend stays disabled while the code timer runs.
        assertFalse(otp.binding!!.resend.isEnabled)
        val first = stub.backend.lastCode("5554445566")
        repeat(3) {
            val before = otp.otpViewModel.resultState.value
            // Enters a code that is sure to be wrong: 111111 when the issued code is 000000, and
            // 000000 otherwise.
            otp.binding!!.pinEntry.setText(if (first == "000000") "111111" else "000000")
            otp.binding!!.submitButton.performClick()
            // Each round waits for a new Resource.Loading object whose loading flag is false, so
            // one wrong attempt has been answered before the next one is sent.
            waitUntil { otp.otpViewModel.resultState.value.let { it is Resource.Loading && !it.loading && it !== before } }
        }
        // After three wrong codes the timer is expected to stop, which enables resend.
        waitUntil { otp.binding!!.resend.isEnabled }
        otp.binding!!.resend.performClick()
        // Resend disables the button again as a new timer starts, and the stub's last code for the
        // number must then differ from the first one.
        waitUntil { !otp.binding!!.resend.isEnabled }
        assertTrue(stub.backend.lastCode("5554445566") != first)
    }

    @Test
    fun phoneThenCodeOpensTheDashboardWithTheSessionStored() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val login = (screen(activity) as LoginFragment).binding!!
        // The expected texts are read from the same string resources the screens use, so changing
        // a resource does not break these checks.
        assertEquals(app.getString(R.string.login_phone_title), activity.findViewById<TextView>(R.id.tvPhoneTitle)!!.text.toString())
        assertEquals(app.getString(R.string.login_phone_hint), login.pin.hint.toString())
        assertEquals(app.getString(R.string.login_submit), login.submit.text.toString())
        val otp = requestCode(activity, "5554445566")
        assertEquals(app.getString(R.string.otp_title), activity.findViewById<TextView>(R.id.tvPinInfo)!!.text.toString())
        assertEquals(app.getString(R.string.otp_resend), otp.binding!!.resend.text.toString())
        assertEquals(app.getString(R.string.otp_submit), otp.binding!!.submitButton.text.toString())
        // Submit stays disabled while the code field is empty.
        assertFalse(otp.binding!!.submitButton.isEnabled)
        // The stub's last issued code for this number is the correct one to enter.
        otp.binding!!.pinEntry.setText(stub.backend.lastCode("5554445566"))
        otp.binding!!.submitButton.performClick()
        waitUntil { startedActivity() == DashboardActivity::class.java.name }
        // The first value of confirmOtpStore is the session that sign-in stored, and the test
        // expects user id 102 for this number.
        val session = runBlocking { preferences.confirmOtpStore.first() } as ConfirmOtp
        assertEquals(102, session.id)
    }

    @Test
    fun aWrongCodeShowsTheAlertAndKeepsTheScreen() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val otp = requestCode(activity, "5554445566")
        // The wrong code is chosen by the same rule as in the three-attempt test, so it always
        // differs from the issued code.
        val wrong = if (stub.backend.lastCode("5554445566") == "000000") "111111" else "000000"
        otp.binding!!.pinEntry.setText(wrong)
        otp.binding!!.submitButton.performClick()
        // A rejected code must show the alert, keep OtpFragment on screen and start no other
        // activity.
        waitUntil { alert(activity) != null }
        assertTrue(screen(activity) is OtpFragment)
        assertEquals(null, startedActivity())
    }

    @Test
    fun gdprApprovalRestartsAtTheStart() {
        // From the start (which stores the settings with the texts' addresses) to a session whose
        // user agreement is approved and whose GDPR text is not yet.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { startedActivity() == OnBoardingActivity::class.java.name }
        // The record of started activities is cleared here, so the later waits only see activities
        // started after this point.
        shadowOf(app).clearNextStartedActivities()
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val otp = requestCode(activity, "5554445566")
        otp.binding!!.pinEntry.setText(stub.backend.lastCode("5554445566"))
        otp.binding!!.submitButton.performClick()
        waitUntil { startedActivity() == DashboardActivity::class.java.name }
        val session = runBlocking { preferences.confirmOtpStore.first() } as ConfirmOtp
        // The user agreement is approved by a direct POST with the session's Authorization header
        // and an empty JSON body, without going through the UI.
        val approval = OkHttpClient().newCall(
            Request.Builder().url(stub.backend.baseUrl() + "users/${session.id}/user-agreement/approval")
                .header("Authorization", session.authorization)
                .post("".toRequestBody("application/json".toMediaType())).build()
        ).execute()
        assertTrue(approval.isSuccessful)
        shadowOf(app).clearNextStartedActivities()

        // The error code travels as extra_error_code; with 57104 the contract screen is expected
        // to load the page whose address ends in pages/gdpr.
        val contract = Robolectric.buildActivity(
            ContractActivity::class.java,
            Intent(app, ContractActivity::class.java).putExtra("extra_error_code", 57104)
        ).setup().get()
        val fragment = screen(contract) as ContractFragment
        val webView: WebView = fragment.binding!!.webView
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("pages/gdpr"))
        // Approve stays disabled until the page has finished loading, so onPageFinished is called
        // by hand, because Robolectric's WebView does not really load pages.
        assertFalse(fragment.binding!!.approveButton.isEnabled)
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        fragment.binding!!.approveButton.performClick()
        // After approval the app must restart at the splash.
        waitUntil { startedActivity() == SplashActivity::class.java.name }
        // A GET of the user's orders with the same authorization must then succeed.
        val gifts = OkHttpClient().newCall(
            Request.Builder().url(stub.backend.baseUrl() + "users/${session.id}/orders")
                .header("Authorization", session.authorization).build()
        ).execute()
        assertTrue(gifts.isSuccessful)
    }
}
