package app.gift.expense;

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.extensions.FragmentExtensions;

/**
 * Starts the screen's four detail jobs from one coroutine, all tied to the same scope.
 */
public final class LaunchDetailJobsCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final GiftsDetailFragment fragment;

    public LaunchDetailJobsCoroutine(final GiftsDetailFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each invoke builds a fresh instance through create, so separate runs never share the
        // scope field.
        final LaunchDetailJobsCoroutine launchDetailJobsCoroutine = (LaunchDetailJobsCoroutine)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit instance = Unit.INSTANCE;
        launchDetailJobsCoroutine.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final LaunchDetailJobsCoroutine launchDetailJobsCoroutine = new LaunchDetailJobsCoroutine(this.fragment, continuation);
        // Kept here for invokeSuspend, which casts it to CoroutineScope.
        launchDetailJobsCoroutine.scope = o;
        return launchDetailJobsCoroutine;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        FragmentExtensions.throwOnFailure(o);
        final CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // All four get the same scope and fragment. None takes a result from another, so their
        // order here does not order their work.
        J5.y_2.p(coroutineScope, null, null, new FragmentRefreshLambda(this.fragment, null), 3);
        J5.y_2.p(coroutineScope, null, null, new ObserveGiftFlowLambda(this.fragment, null), 3);
        J5.y_2.p(coroutineScope, null, null, new FragmentLoadLambda(this.fragment, null), 3);
        J5.y_2.p(coroutineScope, null, null, new FragmentSetupLambda(this.fragment, null), 3);
        return Unit.INSTANCE;
    }
}
