/*
 * Reacts to the outcome of a request made from a LoginFragment, with kind choosing the step: 0
 * handles the phone-login result and 1 the code check. A failure of either kind shows the
 * fragment's failure alert. A login success navigates to the OTP screen with the returned Login
 * and the phone number. A code success hides the keyboard and opens DashboardActivity.
 */
package app.onboarding;

import android.content.Intent;

import androidx.navigation.NavController;

import com.dalvobex.multiflex.data.model.Login;
import com.dalvobex.multiflex.ui.dashboard.DashboardActivity;
import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment;

import app.binding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;
import app.callback.ResourceCallback;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.navigation.fragment.NavHostFragment;

import app.util.FragmentExtensions;
import mask.MaskedTextWatcher;
import resource.Resource.Failure;
import resource.Resource.Idle;
import resource.Resource.Success;
import ui.base.BaseScreenFragment;
import util.FragmentUtils;

public final class LoginCallback extends ResourceCallback {
    public final int kind;

    public final LoginFragment fragment;

    public LoginCallback(LoginFragment loginFragment, int kind) {
        this.kind = kind;
        this.fragment = loginFragment;
    }

    @Override // app.callback.ResourceCallback
    public void onComplete() {
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                // After completion, loginState is reset to Idle so any later collector of the
                // StateFlow sees Idle rather than the finished result. Kind 1 leaves otpState
                // unchanged.
                LoginViewModel viewModel = loginFragment.getViewModel();
                Idle idle = Idle.INSTANCE;
                MutableStateFlow loginState = viewModel.loginState;
                loginState.setValue(idle);
                break;
            default:
                break;
        }
    }

    @Override // app.callback.ResourceCallback
    public final void onFailure(Failure failure) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(failure, "failure");
                BaseScreenFragment.showFailureAlert(this.fragment, failure);
                break;
            default:
                Intrinsics.checkNotNullParameter(failure, "failure");
                BaseScreenFragment.showFailureAlert(this.fragment, failure);
                break;
        }
    }

    @Override // app.callback.ResourceCallback
    public final void onSuccess(Success resource) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(resource, "resource");
                Login login = (Login) resource.data;
                // A success that carries no data does nothing, so the user stays on the login
                // screen.
                if (login != null) {
                    LoginFragment loginFragment = this.fragment;
                    NavController navController = NavHostFragment.findNavController(loginFragment);
                    MaskedTextWatcher textWatcher = loginFragment.textWatcher;
                    // Passes the raw text from the masked watcher. With no watcher, String.valueOf
                    // yields the text "null".
                    String phoneNumber = String.valueOf(textWatcher != null ? textWatcher.getRawText() : null);
                    navController.navigate(new LoginToOtpDirections(login, phoneNumber));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(resource, "resource");
                LoginFragment loginFragment = this.fragment;
                LoginBinding loginBinding = loginFragment.binding;
                // Requires the view binding to still exist; if the view is already destroyed,
                // checkNotNull throws before the dashboard is opened.
                Intrinsics.checkNotNull(loginBinding);
                FragmentUtils.hideKeyboard(loginBinding.pin);
                Intent intent = new Intent(loginFragment.requireActivity(), DashboardActivity.class);
                FragmentExtensions.openActivity(loginFragment.requireActivity(), intent, true);
                break;
        }
    }
}
