// Stand-in for Chucker's ChuckerInterceptor (com.chuckerteam.chucker), which Maven Central here
// doesn't serve: it records each HTTP exchange for inspection, here in the log. The app adds it last
// to the application interceptors of its clients.
package inspection

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class InspectorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val started = System.nanoTime()
        val response = chain.proceed(request)
        Timber.tag("Inspector").d(
            "%s %s -> %d (%d ms)", request.method, request.url, response.code,
            (System.nanoTime() - started) / 1_000_000
        )
        return response
    }
}
