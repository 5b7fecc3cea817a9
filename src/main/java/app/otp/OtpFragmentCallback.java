package app.otp;

import M5.q0_2;

import android.content.Intent;

import b6.ResourceCallback;

import com.dalvobex.multiflex.data.model.Login;
import com.dalvobex.multiflex.ui.dashboard.DashboardActivity;
import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import f3.u0_2;

import P0.ViewBinding;

import ui.base.BaseScreenFragment;

import u4.Failure;
import u4.Idle;
import u4.Success;

import app.binding.PinEntryBinding;

import z5.Intrinsics;

/**
 * Type 0 handles submit results and type 1 handles resend results. Failures are shown the same way
 * for both.
 */
public final class OtpFragmentCallback extends ResourceCallback {
    public final int type;
    public final OtpFragment fragment;

    public OtpFragmentCallback(OtpFragment otpFragment, int i2) {
        super(0);
        this.type = i2;
        this.fragment = otpFragment;
    }

    @Override
    public void clearError() {
        // Only the resend callback resets errorState to Idle. The submit callback leaves
        // resultState untouched.
        switch (this.type) {
            case 1:
                final OtpViewModel otpViewModel = this.fragment.getOtpViewModel();
                Object value = Idle.INSTANCE;
                final q0_2 errorState = otpViewModel.errorState;
                errorState.getClass();
                errorState.l(null, value);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Failure failure) {
        switch (this.type) {
            case 0:
                Intrinsics.e("failure", failure);
                BaseScreenFragment.showScreenFailure(this.fragment, failure);
                return;
            default:
                Intrinsics.e("failure", failure);
                BaseScreenFragment.showScreenFailure(this.fragment, failure);
                return;
        }
    }

    @Override
    public final void onResource(Success success) {
        switch (this.type) {
            case 0:
                Intrinsics.e("resource", success);
                OtpFragment otpFragment = this.fragment;
                ViewBinding binding = otpFragment.binding;
                Intrinsics.checkNotNull(binding);
                u0_2.I(((PinEntryBinding) binding).pinEntry);
                // A successful submit leaves the OTP screen for DashboardActivity.
                Intent intent = new Intent(otpFragment.V(), (Class<?>) DashboardActivity.class);
                O2.b_2.y(otpFragment.V(), intent, true);
                return;
            default:
                Intrinsics.e("resource", success);
                Login login = (Login) success.data;
                // A successful resend with null data changes nothing: code, timer and pin stay as
                // they were.
                if (login != null) {
                    OtpFragment otpFragment2 = this.fragment;
                    ((OtpFragmentArgs) otpFragment2.phoneViewModel.getValue()).login.setVerificationCode(login.getVerificationCode());
                    Long expires = login.getExpires();
                    // A missing expiry is passed to startTimer as 0.
                    long expiresValue = expires != null ? expires.longValue() : 0L;
                    OtpViewModel otpViewModel = otpFragment2.getOtpViewModel();
                    otpViewModel.startTimer(expiresValue);
                    ViewBinding binding2 = otpFragment2.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((PinEntryBinding) binding2).pinEntry.setText((CharSequence) null);
                }
                return;
        }
    }
}
