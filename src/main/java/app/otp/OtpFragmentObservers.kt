package app.otp

import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands the submit results to the OTP screen (OtpUiCallback 2). */
class OtpFragmentSubmitObserver(private val fragment: OtpFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OtpFragment.collectSubmitEvents(fragment)
}

/** Hands the resend results to the OTP screen (OtpUiCallback 3). */
class OtpFragmentResendObserver(private val fragment: OtpFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OtpFragment.collectResendEvents(fragment)
}

/** Hands the countdown text to the OTP screen (OtpUiCallback 0). */
class OtpFragmentMessageObserver(private val fragment: OtpFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OtpFragment.collectMessageEvents(fragment)
}

/** Hands the resend enabling to the OTP screen (OtpUiCallback 1). */
class OtpFragmentTimerObserver(private val fragment: OtpFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OtpFragment.collectTimerEvents(fragment)
}
