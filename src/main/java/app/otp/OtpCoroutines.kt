package app.otp

import app.sync.ConfirmOtpAction
import app.sync.LoginAction
import com.dalvobex.multiflex.data.remote.request.ConfirmOtpRequest
import com.dalvobex.multiflex.data.remote.request.LoginRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay

/**
 * Confirms the entered code; the results go to resultState (OtpResultCollector 0). Like the resend,
 * it runs from the main queue rather than inside the click: a reply that arrives before the call
 * suspends would otherwise be replaced by Loading(false) before the screen collects it.
 */
class VerifyCodeCoroutine(
    private val viewModel: OtpViewModel,
    private val verificationCode: String,
    private val pin: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        ConfirmOtpAction(viewModel.authRepository, ConfirmOtpRequest(verificationCode, pin))().collect(OtpResultCollector(viewModel, 0))
    }
}

/** Asks for a new code for the phone number; the results go to resendState (OtpResultCollector 1). */
class ResendCodeCoroutine(
    private val viewModel: OtpViewModel,
    private val phoneNumber: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        LoginAction(viewModel.authRepository, LoginRequest(phoneNumber))().collect(OtpResultCollector(viewModel, 1))
    }
}

/**
 * Counts down to [expires] (epoch millis), telling [tick] the milliseconds left each second until
 * none are left.
 */
class TimerCoroutine(
    private val expires: Long,
    private val tick: TimerTick,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val remaining = expires - System.currentTimeMillis()
            tick.invoke(remaining)
            if (remaining <= 0) return
            delay(1000)
        }
    }
}
