/*
 * Wraps every Retrofit call whose declared return type is Call so that failures of enqueued calls
 * are recorded through the analytics helper. The factory's adapter reports the response type for
 * Retrofit to convert to and hands each created call to TrackingCall, which passes everything but
 * enqueue and clone straight to the delegate. In enqueue, a non-cancelled IOException becomes a
 * 503 error response for the caller, while cancellations and other throwables still reach
 * onFailure.
 */
package adapters

import analytics.AnalyticsHelper
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Records the calls that fail before the backend answers (no network, a timeout) with the
 * analytics helper, and hands them on as an error reply, so that they become a Failure like the
 * backend's own errors do (app.util.toResource).
 */
class TrackingAdapterFactory(private val analyticsHelper: AnalyticsHelper) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next registered factory, so other return types pass
        // through untouched.
        if (getRawType(returnType) != Call::class.java) return null
        // The return type needs a type argument; for Call<List<Foo>> the response type is
        // List<Foo>, which Retrofit uses to pick the body converter.
        val responseType = getParameterUpperBound(0, returnType as java.lang.reflect.ParameterizedType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>): Call<Any> = TrackingCall(call, analyticsHelper)
        }
    }

    private class TrackingCall<T>(private val delegate: Call<T>, private val analyticsHelper: AnalyticsHelper) : Call<T> {

        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) = callback.onResponse(this@TrackingCall, response)

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Every failure is recorded, cancelled calls included, before it is passed on.
                    analyticsHelper.recordException(t)
                    if (t is IOException && !call.isCanceled) {
                        // The caller receives this@TrackingCall and an error reply with status 503
                        // and an empty JSON object as its body, handled like any other error
                        // reply.
                        callback.onResponse(this@TrackingCall, Response.error(503, "{}".toResponseBody("application/json".toMediaType())))
                    } else {
                        callback.onFailure(this@TrackingCall, t)
                    }
                }
            })
        }

        /**
         * Synchronous execution is not wrapped, so its exceptions propagate as thrown and are not
         * recorded.
         */
        override fun execute(): Response<T> = delegate.execute()

        override fun isExecuted() = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled() = delegate.isCanceled

        /**
         * Wrapping the delegate's clone keeps tracking on a retried call.
         */
        override fun clone(): Call<T> = TrackingCall(delegate.clone(), analyticsHelper)

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
