/*
 * Kotlin-style zero-argument lambda bound to an OtpFragment, with type choosing what it yields:
 * type 0 returns the fragment's argument Bundle and throws IllegalStateException if there is none,
 * and any other type returns the fragment itself.
 */
package app.otp;

import android.os.Bundle;

import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OtpArgsProvider extends Lambda<Object> implements Function0<Object> {
    public final int type;
    public final OtpFragment fragment;

    public OtpArgsProvider(OtpFragment otpFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = otpFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Fragment target = this.fragment;
                Bundle bundle = target.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + target + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
