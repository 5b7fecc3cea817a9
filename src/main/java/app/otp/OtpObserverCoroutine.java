package app.otp;

import J5.CoroutineScope;

import J5.y_2;

import com.dalvobex.multiflex.ui.onboarding.otp.OtpFragment;

import l5.Unit;

import p5.Continuation;

import util.mapping.CoroutineSingletons;

import r5.SuspendLambda;

import y5.Function2;

public final class OtpObserverCoroutine extends SuspendLambda implements Function2 {
    public Object coroutineScope;

    public final OtpFragment fragment;

    public OtpObserverCoroutine(OtpFragment otpFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = otpFragment;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance through create instead of running this one. invoke always
        // returns Unit, whatever invokeSuspend yields.
        OtpObserverCoroutine otpObserverCoroutine = (OtpObserverCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        otpObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OtpObserverCoroutine otpObserverCoroutine = new OtpObserverCoroutine(this.fragment, continuation);
        // Kept so that invokeSuspend can hand the same scope to every observer.
        otpObserverCoroutine.coroutineScope = obj;
        return otpObserverCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        O2.b_2.O(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
        OtpFragment otpFragment = this.fragment;
        // All four observers share this scope and fragment. This coroutine returns Unit once the
        // four y_2.p calls have returned.
        y_2.p(coroutineScope, null, null, new OtpFragmentSubmitObserver(otpFragment, null), 3);
        y_2.p(coroutineScope, null, null, new OtpFragmentResendObserver(otpFragment, null), 3);
        y_2.p(coroutineScope, null, null, new OtpFragmentMessageObserver(otpFragment, null), 3);
        y_2.p(coroutineScope, null, null, new OtpFragmentTimerObserver(otpFragment, null), 3);
        return Unit.INSTANCE;
    }
}
