/*
 * Robolectric tests for EventBroadcastReceiver built in three ways: from an int kind with an owner
 * set afterwards, from a MeasurementTask, and from an AppMeasurement. Each test calls onReceive
 * directly with a hand-made Intent. It checks the outcome through fakes and shadows: a recording
 * launcher, a run counter, log lines under the FA tag, and the receivers registered on the shadow
 * Application. The plain Application from @Config keeps the app's own Application class out of
 * these tests.
 */
package app.broadcast

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import app.crashlytics.internal.AppMeasurement
import app.sync.MeasurementTask
import app.sync.SmsListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBroadcastReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun consentReceiverLaunchesTheConsentIntent() {
        val launched = ArrayList<Intent>()
        // Records each launched intent instead of starting an activity; the contract is there only
        // to satisfy the abstract member.
        val launcher = object : ActivityResultLauncher<Intent>() {
            override val contract: ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
            override fun launch(input: Intent, options: ActivityOptionsCompat?) {
                launched.add(input)
            }
            override fun unregister() = Unit
        }
        // Kind 3 with an SmsListener owner gets an SMS-retrieved broadcast whose SUCCESS status
        // and consent intent sit under SmsRetriever's extra keys. Exactly one launch of that same
        // intent is expected.
        val receiver = EventBroadcastReceiver(3)
        receiver.owner = SmsListener(launcher)
        val consent = Intent("consent")
        val extras = Bundle()
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        extras.putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        receiver.onReceive(context, Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras))
        assertEquals(1, launched.size)
        assertEquals("consent", launched[0].action)
    }

    @Test
    fun taskReceiverRunsItsTask() {
        var runs = 0
        // The task runs once per broadcast whatever the action, so two broadcasts give a count of
        // 2.
        val receiver = EventBroadcastReceiver(MeasurementTask { runs++ })
        receiver.onReceive(context, Intent("any"))
        receiver.onReceive(context, Intent("any"))
        assertEquals(2, runs)
    }

    @Test
    fun triggersAvailablePostsTheRegistrationToTheWorker() {
        ShadowLog.clear()
        val measurement = AppMeasurement(context) { listOf(Uri.parse("https://x.test/t")) }
        val receiver = EventBroadcastReceiver(measurement)
        // The action-less intent produces the first expected FA line, and the second intent
        // carries the triggers-available action.
        receiver.onReceive(context, Intent())
        receiver.onReceive(context, Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE"))
        // The worker runs the registration; the platform here has no measurement service, so the
        // status query reports back an error.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms, for at most 10 seconds, until a second FA line appears.
        while (ShadowLog.getLogsForTag("FA").size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val messages = ShadowLog.getLogsForTag("FA").map { it.msg }
        // The whole list is compared, so a missing, extra or reordered FA line fails the test.
        assertEquals(listOf("App receiver called with null action", "registerTrigger called but app not eligible"), messages)
    }

    @Test
    fun connectivityReceiverQueuesTheSyncOnceWhenTheNetworkIsBack() {
        // Firebase's apps outlive a test: another test may have started the default one.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaX").setProjectId("p")
                .setGcmSenderId("1").build(),
        )
        // Messaging itself needs the manifest's component registrars; the receiver only hands it on.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
            .get(null) as sun.misc.Unsafe
        // allocateInstance makes a FirebaseMessaging without running its constructor. Nothing in
        // the test calls into it, since the queued sync is left unrun on the main looper, which is
        // not idled.
        val owner = ConnectivityOwner(unsafe.allocateInstance(FirebaseMessaging::class.java) as FirebaseMessaging)
        val receiver = EventBroadcastReceiver(0)
        receiver.owner = owner
        receiver.registerConnectivityReceiver()
        // Registration is observed on the shadow Application's list of receivers.
        assertTrue(shadowOf(context as Application).registeredReceivers.any { it.broadcastReceiver === receiver })
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The first connectivity broadcast clears the owner and unregisters the receiver, so it
        // acts once.
        assertNull(receiver.owner)
        assertTrue(shadowOf(context).registeredReceivers.none { it.broadcastReceiver === receiver })
        // The sync itself is queued on the main thread.
        assertEquals(false, shadowOf(Looper.getMainLooper()).isIdle)
        // A repeated broadcast after that completes with the owner still null.
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertNull(receiver.owner)
    }
}
