/*
 * Reacts to the outcome of the two OTP requests, type 0 for code submission and type 1 for resend,
 * as the handler that OtpUiCallback passes to BaseScreenFragment.handleResourceOf. On submit
 * success it hides the keyboard and opens DashboardActivity. On resend success it stores the new
 * verification code in the navigation arguments, restarts the view model's countdown and clears
 * the PIN field. Both types show the same failure alert.
 */
package app.otp;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Intent;

import app.callback.ResourceCallback;

import com.dalvobex.multiflex.data.model.Login;
import com.dalvobex.multiflex.ui.dashboard.DashboardActivity;
import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import util.FragmentUtils;

import androidx.viewbinding.ViewBinding;

import app.util.FragmentExtensions;

import ui.base.BaseScreenFragment;

import resource.Resource.Failure;
import resource.Resource.Idle;
import resource.Resource.Success;

import app.binding.PinEntryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OtpFragmentCallback extends ResourceCallback {
    public final int type;
    public final OtpFragment fragment;

    public OtpFragmentCallback(OtpFragment otpFragment, int type) {
        this.type = type;
        this.fragment = otpFragment;
    }

    @Override
    public void onComplete() {
        // Only the resend callback resets resendState to Idle. The submit callback leaves
        // resultState untouched.
        switch (this.type) {
            case 1:
                final OtpViewModel otpViewModel = this.fragment.getOtpViewModel();
                Object value = Idle.INSTANCE;
                final MutableStateFlow resendState = otpViewModel.resendState;
                resendState.getClass();
                resendState.setValue(value);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Failure failure) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(failure, "failure");
                BaseScreenFragment.showFailureAlert(this.fragment, failure);
                return;
            default:
                Intrinsics.checkNotNullParameter(failure, "failure");
                BaseScreenFragment.showFailureAlert(this.fragment, failure);
                return;
        }
    }

    @Override
    public final void onSuccess(Success success) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(success, "resource");
                OtpFragment otpFragment = this.fragment;
                ViewBinding binding = otpFragment.binding;
                Intrinsics.checkNotNull(binding);
                // checkNotNull throws if the binding has already been cleared when the success
                // arrives.
                FragmentUtils.hideKeyboard(((PinEntryBinding) binding).pinEntry);
                Intent intent = new Intent(otpFragment.requireActivity(), DashboardActivity.class);
                FragmentExtensions.openActivity(otpFragment.requireActivity(), intent, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(success, "resource");
                // success.data is the refreshed Login from the resend; when it is null, nothing on
                // screen changes.
                Login login = (Login) success.data;
                if (login != null) {
                    OtpFragment otpFragment2 = this.fragment;
                    // The new code is written into the Login held by the navigation arguments, so
                    // the next submit click in OtpClickListener type 0 sends it.
                    otpFragment2.navArgsLazy.getValue().login.setVerificationCode(login.getVerificationCode());
                    Long expires = login.getExpires();
                    // A missing expiry becomes a 0 ms countdown; for any tick with remaining at or
                    // below 0, TimerTick shows "0" and sets timerFinished.
                    long expiresValue = expires != null ? expires.longValue() : 0L;
                    OtpViewModel otpViewModel = otpFragment2.getOtpViewModel();
                    otpViewModel.startTimer(expiresValue);
                    ViewBinding binding2 = otpFragment2.binding;
                    // The PIN field is cleared after the check, so the user has to enter the newly
                    // sent code.
                    Intrinsics.checkNotNull(binding2);
                    ((PinEntryBinding) binding2).pinEntry.setText((CharSequence) null);
                }
                return;
        }
    }
}
