/*
 * Coroutine body that starts the OTP screen's four observers, for submit results, resend results,
 * messages and the timer, as child coroutines of the scope it runs in. invoke builds a fresh copy
 * through create, which stores the scope in coroutineScope, then runs invokeSuspend directly.
 * invokeSuspend never suspends, so it finishes in one pass. Because the observers are children of
 * that scope, they keep running after this body returns and are cancelled together with the scope.
 */
package app.otp;

import kotlinx.coroutines.CoroutineScope;


import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class OtpObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope receiver set by create; it is typed Object because the lambda
     * machinery passes it that way.
     */
    public Object coroutineScope;

    public final OtpFragment fragment;

    public OtpObserverCoroutine(OtpFragment otpFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = otpFragment;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OtpObserverCoroutine otpObserverCoroutine = (OtpObserverCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        otpObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OtpObserverCoroutine otpObserverCoroutine = new OtpObserverCoroutine(this.fragment, continuation);
        otpObserverCoroutine.coroutineScope = obj;
        return otpObserverCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any observer is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
        OtpFragment otpFragment = this.fragment;
        // All four observers share this scope and fragment. This coroutine returns Unit once the
        // four launch calls have returned.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpFragmentSubmitObserver(otpFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpFragmentResendObserver(otpFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpFragmentMessageObserver(otpFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpFragmentTimerObserver(otpFragment, null));
        return Unit.INSTANCE;
    }
}
