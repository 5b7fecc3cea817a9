/*
 * A suspend lambda that, run in a coroutine scope, starts four child coroutines for the gift
 * detail fragment: refresh, gift flow observation, load and setup. invoke creates a fresh copy
 * through create, which stores the scope, and then runs it. invokeSuspend reads that scope, so
 * create must come first. The lambda returns right after the launches without waiting, and the
 * children run on under that scope.
 */
package app.gift.expense;

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchDetailJobsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, and read by invokeSuspend as the parent scope for the four launches.
     */
    public Object scope;
    public final GiftsDetailFragment fragment;

    public LaunchDetailJobsCoroutine(final GiftsDetailFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call gets a new instance, so the scope goes to the copy that runs and this object's
        // own field is left unset.
        final LaunchDetailJobsCoroutine launchDetailJobsCoroutine = (LaunchDetailJobsCoroutine)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit instance = Unit.INSTANCE;
        launchDetailJobsCoroutine.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final LaunchDetailJobsCoroutine launchDetailJobsCoroutine = new LaunchDetailJobsCoroutine(this.fragment, continuation);
        launchDetailJobsCoroutine.scope = o;
        return launchDetailJobsCoroutine;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed resume result is rethrown before any child is started.
        ResultKt.throwOnFailure(o);
        final CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // Launch order only fixes the order of start. With default start, the four jobs run
        // independently and none waits for another.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new FragmentRefreshLambda(this.fragment).invoke(c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ObserveGiftFlowLambda(this.fragment).invoke(c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new FragmentLoadLambda(this.fragment).invoke(c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new FragmentSetupLambda(this.fragment).invoke(c));
        return Unit.INSTANCE;
    }
}
