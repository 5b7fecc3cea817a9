/*
 * Adds the app version, OS and device model headers to each outgoing request before passing it on
 * down the chain.
 */
package interceptor

import modules.ApiModule
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend which app and device a request comes from.
 */
class DeviceInfoHeaderInterceptor(private val apiModule: ApiModule) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceInfo = apiModule.deviceInfoProvider.deviceInfo
        // header() replaces any header of the same name; X-Os joins deviceOsInfo and
        // deviceOsVersion with one space.
        val request = chain.request().newBuilder()
            .header("X-App-Version", deviceInfo.appVersionName)
            .header("X-Os", "${deviceInfo.deviceOsInfo} ${deviceInfo.deviceOsVersion}")
            .header("X-Device-Model", deviceInfo.deviceModel)
            .build()
        return chain.proceed(request)
    }
}
