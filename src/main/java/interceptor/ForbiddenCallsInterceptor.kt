package interceptor

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Once the backend refuses the session (403), the calls still queued or running on the client's
 * [dispatcher] are cancelled: they would be refused too.
 */
class ForbiddenCallsInterceptor(private val dispatcher: Dispatcher) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 403) {
            dispatcher.queuedCalls().forEach { it.cancel() }
            dispatcher.runningCalls().filter { it !== chain.call() }.forEach { it.cancel() }
        }
        return response
    }
}
