package interceptor

import app.data.PreferencesRepository
import com.dalvobex.multiflex.data.model.ConfirmOtp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the stored session's authorization on each request; a request made before sign-in goes
 * without it.
 */
class AuthHeaderInterceptor(private val preferences: PreferencesRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val session = runBlocking { preferences.confirmOtpStore.first() } as ConfirmOtp?
        val request = chain.request()
        if (session == null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", session.authorization).build())
    }
}
