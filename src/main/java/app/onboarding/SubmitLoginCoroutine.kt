package app.onboarding

import app.sync.LoginAction
import app.sync.LoginAndConfirmOtp
import com.dalvobex.multiflex.data.model.AppSettings
import com.dalvobex.multiflex.data.remote.request.LoginRequest
import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Submits the phone number typed on the login screen: it asks for a one-time code (loginState),
 * or, for the settings' test user, signs in at once (otpState). It runs from the main queue, so
 * that a reply that comes back at once still reaches the screen.
 */
class SubmitLoginCoroutine(private val fragment: LoginFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        val viewModel = fragment.viewModel
        val phoneNumber = fragment.textWatcher?.rawText.toString()
        val settings = viewModel.authRepository.preferences.appSettingsStore.first() as AppSettings?
        if (settings != null && phoneNumber == settings.testUser) {
            LoginAndConfirmOtp(viewModel.authRepository, LoginRequest(phoneNumber))().collect(ViewModelCollector(viewModel, 1))
        } else {
            LoginAction(viewModel.authRepository, LoginRequest(phoneNumber))().collect(ViewModelCollector(viewModel, 0))
        }
    }
}
