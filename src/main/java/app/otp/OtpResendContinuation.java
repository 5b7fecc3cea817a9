/*
 * Continuation frame for OtpFragment.collectResendEvents, holding the fragment, the last resumed
 * result and a label for the resume point. When resumed, invokeSuspend stores the result and
 * re-enters collectResendEvents with itself as the continuation.
 */
package app.otp;

import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtpResendContinuation extends ContinuationImpl {
    public final OtpFragment fragment;
    public int label;
    public Object result;

    public OtpResendContinuation(OtpFragment otpFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = otpFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as being resumed, so the callee can tell a re-entry from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return OtpFragment.collectResendEvents(this.fragment, this);
    }
}
