/*
 * Keeps a coroutine dispatcher for the main looper built on an asynchronous Handler, created once
 * when the object is first used. runCatching turns any failure in creating the handler into a null
 * dispatcher instead of an exception.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    private val mainHandler = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Asynchronous handler: public factory from API 28, hidden constructor before that.
    fun createMainHandler(mainLooper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is a static method, so it is invoked with a null receiver; reflection
            // errors on this path are not caught inside this method.
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, mainLooper) as Handler
        } else {
            try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    ).newInstance(mainLooper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent; fall back to a plain Handler.
                Handler(mainLooper)
            }
        }
    }

}
