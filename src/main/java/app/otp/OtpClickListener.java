/*
 * Click handler for the OTP screen, with type choosing the action. Type 0 reads the verification
 * code from the navigation arguments and the typed PIN from the binding, then launches
 * VerifyCodeCoroutine. Any other type launches ResendCodeCoroutine with the phone number from the
 * same arguments. Both launches run in the view model's viewModelScope, so they are cancelled with
 * the view model, not with the fragment's view.
 */
package app.otp;

import android.view.View;



import androidx.viewbinding.ViewBinding;

import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import app.binding.PinEntryBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class OtpClickListener implements View.OnClickListener {
    public final int type;
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment otpFragment, int type) {
        this.type = type;
        this.fragment = otpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OtpFragment otpFragment = this.fragment;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                final OtpViewModel viewModel = otpFragment.getOtpViewModel();
                final String verificationCode = otpFragment.navArgsLazy.getValue().login.getVerificationCode();
                ViewBinding binding = otpFragment.binding;
                // checkNotNull throws at once if the binding has already been cleared, before any
                // text is read from it.
                Intrinsics.checkNotNull(binding);
                final String pin = String.valueOf(((PinEntryBinding) binding).pinEntry.getText());
                Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
                // The result is not awaited here; it reaches the screen through the view model's
                // state flows, which OtpResultCollector fills.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyCodeCoroutine(viewModel, verificationCode, pin, null));
                return;
            default:
                OtpFragment otpFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(otpFragment2, "this$0");
                final OtpViewModel viewModel2 = otpFragment2.getOtpViewModel();
                final String phoneNumber = otpFragment2.navArgsLazy.getValue().phoneNumber;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendCodeCoroutine(viewModel2, phoneNumber, null));
                return;
        }
    }
}
