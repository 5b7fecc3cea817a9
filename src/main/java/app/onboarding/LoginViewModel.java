/*
 * Holds the authentication repository and two state flows, one for the login request and one for
 * the OTP check, both starting at Idle. Collectors in this package write results into them, and
 * LoginCallback resets loginState.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;

import app.auth.AuthRepository;
import kotlinx.coroutines.flow.MutableStateFlow;
import resource.Resource.Idle;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoginViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final MutableStateFlow loginState;
    public final MutableStateFlow otpState;

    public LoginViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
        Idle idle = Idle.INSTANCE;
        this.loginState = StateFlowKt.MutableStateFlow(idle);
        this.otpState = StateFlowKt.MutableStateFlow(idle);
    }
}
