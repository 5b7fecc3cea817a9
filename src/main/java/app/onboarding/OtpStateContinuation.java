/*
 * A continuation that holds the resume state for LoginFragment.collectStateEvents. Resuming it
 * stores the result, sets the top bit of label, and calls that function again with this object.
 */
package app.onboarding;

import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtpStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final LoginFragment fragment;

    public OtpStateContinuation(LoginFragment loginFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fragment = loginFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // That bit tells the re-entered function that this object is a resumption in progress, not
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return LoginFragment.collectStateEvents(this.fragment, this);
    }
}
