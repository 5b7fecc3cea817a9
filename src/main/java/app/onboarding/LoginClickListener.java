/*
 * Handles two clicks on the login screen, chosen by kind. 0 moves the cursor of the pin field to
 * the end of its text. Any other value starts the submit coroutine in the view model's scope.
 */
package app.onboarding;

import android.view.View;

import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment;

import app.binding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;

    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int kind) {
        this.kind = kind;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoginBinding binding = loginFragment.binding;
                Intrinsics.checkNotNull(binding);
                LoginBinding loginBinding = loginFragment.binding;
                Intrinsics.checkNotNull(loginBinding);
                CharSequence phoneNumberText = loginBinding.pin.getText();
                // A null text counts as length 0, so the cursor goes to position 0. For example,
                // "12345" puts the cursor at 5, after the last character.
                int length = phoneNumberText != null ? phoneNumberText.length() : 0;
                binding.pin.setSelection(length);
                break;
            default:
                // The coroutine gets the fragment itself. Because it runs in the view model's
                // scope, its lifetime follows the view model rather than the fragment's view.
                LoginFragment submittingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(submittingFragment, "this$0");
                // Submission runs as a coroutine of the view model, so the click returns at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(submittingFragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitLoginCoroutine(submittingFragment, null));
                break;
        }
    }
}
