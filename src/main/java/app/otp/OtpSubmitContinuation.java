/*
 * Continuation frame for OtpFragment.collectSubmitEvents, holding the fragment, the last resumed
 * result and a label for the resume point. When resumed, invokeSuspend stores the result and
 * re-enters collectSubmitEvents with itself as the continuation.
 */
package app.otp;

import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtpSubmitContinuation extends ContinuationImpl {
    public final OtpFragment fragment;
    public int label;
    public Object result;

    public OtpSubmitContinuation(OtpFragment otpFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = otpFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume, so the callee reuses this frame instead of treating
        // the call as new.
        this.label |= Integer.MIN_VALUE;
        return OtpFragment.collectSubmitEvents(this.fragment, this);
    }
}
