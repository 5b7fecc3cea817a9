/*
 * Enables a submit button only when a text field holds an input of exactly the required length. It
 * serves two screens, chosen by kind: 0 treats the target as a LoginFragment and needs 15
 * characters, and any other value treats it as an OtpFragment and needs 6.
 */
package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment;
import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import app.binding.LoginBinding;
import app.binding.PinEntryBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseScreenFragment;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * Selects the screen branch, so it must match the runtime type of target; otherwise the cast
     * in afterTextChanged throws ClassCastException.
     */
    public final int kind;

    public final BaseScreenFragment target;

    public FieldTextWatcher(BaseScreenFragment baseScreenFragment, int kind) {
        this.kind = kind;
        this.target = baseScreenFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean enabled = false;
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.target;
                LoginBinding binding = loginFragment.binding;
                Intrinsics.checkNotNull(binding);
                // A null editable leaves enabled false, so the button is disabled. For example, 14
                // characters disable the button and exactly 15 enable it.
                if (editable != null) {
                    String phoneNumber = editable.toString();
                    enabled = (phoneNumber == null || phoneNumber.length() == 0 || phoneNumber.length() != 15) ? false : true;
                }
                binding.submit.setEnabled(enabled);
                break;
            default:
                OtpFragment otpFragment = (OtpFragment) this.target;
                PinEntryBinding binding2 = otpFragment.binding;
                Intrinsics.checkNotNull(binding2);
                // String.valueOf turns a null editable into the four-character text "null", which
                // fails the six-character test and keeps the button disabled.
                String otpCode = String.valueOf(editable);
                if (otpCode.length() != 0 && otpCode.length() == 6) {
                    enabled = true;
                }
                binding2.submitButton.setEnabled(enabled);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
