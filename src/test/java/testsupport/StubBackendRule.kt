package testsupport

import android.os.Looper
import app.di.ApplicationGraph
import com.dalvobex.multiflex.MultiFlexApp
import com.google.firebase.provider.FirebaseInitProvider
import okhttp3.Dispatcher
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend
import java.time.Duration

/**
 * Starts the stand-in backend (stubs/) on a free port for one test and points the app at it
 * (the system property multiflex.api.url that modules.ApiModule reads). Robolectric doesn't
 * create the manifest's content providers, so this starts Firebase's init provider as the device
 * would.
 */
class StubBackendRule : ExternalResource() {

    lateinit var backend: StubBackend
        private set

    override fun before() {
        backend = StubBackend.start(0)
        System.setProperty("multiflex.api.url", backend.baseUrl())
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dalvobex.multiflex.firebaseinitprovider")
    }

    /**
     * Lets the app's calls that are still under way come back first: a reply that came after the
     * test would reach the next test's main thread with this test's screens.
     */
    override fun after() {
        awaitQuiet()
        System.clearProperty("multiflex.api.url")
        backend.stop()
    }

    /** Waits until the app's calls have come back and the main thread has been idle a while. */
    fun awaitQuiet() {
        val app = RuntimeEnvironment.getApplication() as MultiFlexApp
        val calls = (app.generatedComponent() as ApplicationGraph).dispatcherProvider.get() as Dispatcher
        // Quiet for a while: a call may still wait for a stored value before it starts.
        var quiet = 0
        waitUntil {
            val idle = calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle
            quiet = if (idle) quiet + 1 else 0
            quiet == 5
        }
    }
}

/**
 * Runs the main looper until [condition] holds: the app's calls to the backend run on other
 * threads and come back to the main one.
 */
fun waitUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}
