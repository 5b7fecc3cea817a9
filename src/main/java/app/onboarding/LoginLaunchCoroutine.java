/*
 * A suspend block that, when run in a coroutine scope, starts two sibling coroutines for the same
 * LoginFragment, one for the login state and one for the OTP state. It returns without waiting for
 * either.
 */
package app.onboarding;

import com.dalvobex.multiflex.ui.onboarding.login.LoginFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LoginLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final LoginFragment fragment;

    public LoginLaunchCoroutine(LoginFragment loginFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // invoke makes a fresh copy bound to the given scope and runs its body directly. The
        // result is always Unit because the body only launches coroutines and never suspends.
        final LoginLaunchCoroutine lambda = (LoginLaunchCoroutine) create((CoroutineScope) coroutineScope, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginLaunchCoroutine loginLaunchCoroutine = new LoginLaunchCoroutine(this.fragment, continuation);
        // The scope is stored so invokeSuspend launches both children in it, making them its
        // children that are cancelled along with it.
        loginLaunchCoroutine.scope = obj;
        return loginLaunchCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block is resumed with a failure result, before any child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginStateCoroutine(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpStateCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
