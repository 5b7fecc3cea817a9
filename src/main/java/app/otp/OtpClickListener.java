package app.otp;

import android.view.View;

import androidx.lifecycle.V_2;

import J5.y_2;

import P0.ViewBinding;

import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import app.binding.PinEntryBinding;

import z5.Intrinsics;

/**
 * One listener serves two buttons. Type 0 submits the entered pin with the current verification
 * code. Any other type asks for a resend to the phone number from the navigation args.
 */
public final class OtpClickListener implements View.OnClickListener {
    public final int type;
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment otpFragment, int i2) {
        this.type = i2;
        this.fragment = otpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OtpFragment otpFragment = this.fragment;
                Intrinsics.e("this$0", otpFragment);
                final OtpViewModel viewModel = otpFragment.getOtpViewModel();
                // Read at click time from the args' Login. After a resend has stored a new code
                // there, that new code is the one submitted.
                final String verificationCode = ((OtpFragmentArgs) otpFragment.phoneViewModel.getValue()).login.getVerificationCode();
                ViewBinding binding = otpFragment.binding;
                Intrinsics.checkNotNull(binding);
                final String pin = String.valueOf(((PinEntryBinding) binding).pinEntry.getText());
                Intrinsics.e("verificationCode", verificationCode);
                y_2.p(V_2.i(viewModel),
                        null, null, new VerifyCodeCoroutine(viewModel, verificationCode, pin, null), 3);
                return;
            default:
                OtpFragment otpFragment2 = this.fragment;
                Intrinsics.e("this$0", otpFragment2);
                final OtpViewModel viewModel2 = otpFragment2.getOtpViewModel();
                final String phoneNumber = ((OtpFragmentArgs) otpFragment2.phoneViewModel.getValue()).phoneNumber;
                y_2.p(V_2.i(viewModel2),
                        null, null, new ResendCodeCoroutine(viewModel2, phoneNumber, null), 3);
                return;
        }
    }
}
