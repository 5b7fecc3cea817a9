/*
 * Suspend-lambda body that launches two child coroutines for the contract fragment in the scope it
 * receives: ContractInitCoroutine, then ContractStartCoroutine. invoke builds a bound copy through
 * create, create stores the scope on that copy, and invokeSuspend reads the scope back and
 * launches both children.
 */
package app.onboarding.steps;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.dalvobex.multiflex.ui.onboarding.contract.ContractFragment;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class ContractFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this. invokeSuspend casts it to CoroutineScope, so it must be set before
     * invokeSuspend runs.
     */
    public Object scope;
    public final ContractFragment fragment;

    public ContractFragmentCoroutine(ContractFragment contractFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = contractFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance through create and runs it with Unit.
        ContractFragmentCoroutine coroutine = (ContractFragmentCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContractFragmentCoroutine coroutine = new ContractFragmentCoroutine(this.fragment, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ContractFragment contractFragment = this.fragment;
        // launch returns without waiting, so the two children run independently and neither waits
        // for the other to finish.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContractInitCoroutine(contractFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContractStartCoroutine(contractFragment, null));
        // Completes as soon as both are launched; the children keep running in the scope.
        return Unit.INSTANCE;
    }
}
