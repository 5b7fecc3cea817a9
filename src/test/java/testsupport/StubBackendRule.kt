package testsupport

import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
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

    override fun after() {
        System.clearProperty("multiflex.api.url")
        backend.stop()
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
