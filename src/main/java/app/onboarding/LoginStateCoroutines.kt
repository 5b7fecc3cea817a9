package app.onboarding

import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands the code requests' results to the login screen (LoginStateCollector 0). */
class LoginStateCoroutine(private val fragment: LoginFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoginFragment.collectNavigationEvents(fragment)
}

/** Hands the direct sign-ins' results to the login screen (LoginStateCollector 1). */
class OtpStateCoroutine(private val fragment: LoginFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoginFragment.collectStateEvents(fragment)
}
