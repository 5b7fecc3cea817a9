package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvobex.multiflex.ui.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StubBackendRule
import testsupport.waitUntil

/**
 * The README's start command: starts the stand-in backend, launches the app's launcher
 * (SplashActivity) under Robolectric, follows the screens it opens until one stays, and prints
 * that screen: its activity and the texts it shows. Not a test (the suite doesn't run it).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartRun {

    @get:Rule
    val stub = StubBackendRule()

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            val started = try {
                waitUntil(5_000) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            } catch (_: IllegalStateException) {
                null
            } ?: break
            activity = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started)
                .setup().get()
        }
        waitUntil(2_000) { true }
        println("Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
