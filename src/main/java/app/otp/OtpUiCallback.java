/*
 * Collects four flows into the OTP screen, with type choosing the branch. Type 0 puts the timer
 * text into the timer message, and type 1 enables or disables the resend button. Type 2 and any
 * other type hand a Resource to BaseScreenFragment.handleResourceOf with an OtpFragmentCallback of
 * type 0 or 1. Each branch returns Unit without suspending.
 */
package app.otp;

import kotlinx.coroutines.flow.FlowCollector;

import com.dalvobex.multiflex.R;
import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.viewbinding.ViewBinding;

import ui.base.BaseScreenFragment;

import resource.Resource;

import app.binding.PinEntryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OtpUiCallback implements FlowCollector {
    public final int type;
    public final OtpFragment fragment;

    public OtpUiCallback(OtpFragment otpFragment, int type) {
        this.type = type;
        this.fragment = otpFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        OtpFragment otpFragment = this.fragment;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                ViewBinding binding = otpFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((PinEntryBinding) binding).timerText.setText(otpFragment.getString(R.string.otp_timer_message, str));
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ViewBinding binding2 = otpFragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((PinEntryBinding) binding2).resend.setEnabled(booleanValue);
                return unit;
            case 2:
                Resource resource = (Resource) obj;
                // A new callback is built for each emission; it holds only the fragment and type,
                // so nothing carries over between emissions.
                BaseScreenFragment.handleResourceOf(otpFragment, resource, new OtpFragmentCallback(otpFragment, 0));
                return unit;
            default:
                Resource resource2 = (Resource) obj;
                BaseScreenFragment.handleResourceOf(otpFragment, resource2, new OtpFragmentCallback(otpFragment, 1));
                return unit;
        }
    }
}
