package app.otp;

import android.os.Bundle;

import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import n0.Fragment;

import y5.Function0;

import z5.Lambda;

public final class OtpArgsProvider extends Lambda implements Function0 {
    public final int type;
    public final OtpFragment fragment;

    public OtpArgsProvider(OtpFragment otpFragment, int i2) {
        super(0);
        this.type = i2;
        this.fragment = otpFragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 returns the argument bundle and throws when it is null rather than returning an
        // empty one. Other types return the fragment itself.
        switch (this.type) {
            case 0:
                Fragment target = this.fragment;
                Bundle bundle = target.u;
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + target + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
