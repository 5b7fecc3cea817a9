/*
 * A coroutine body that, given a CoroutineScope, launches LoadSettingsCoroutine and
 * RefreshSettingsCoroutine for the fragment as two sibling jobs in that scope. It returns Unit
 * straight away without waiting for either job.
 */
package notifications.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

// Starts loading and refreshing of the settings in the collecting scope.
public final class SettingsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object flowValue;
    public final NotificationSettingsFragment fragment;

    public SettingsCollector(NotificationSettingsFragment notificationSettingsFragment, Continuation completion) {
        super(2, completion);
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each call makes a new instance carrying its own argument, so concurrent invocations
        // share nothing but the fragment.
        SettingsCollector collector = new SettingsCollector(this.fragment, completion);
        collector.flowValue = obj;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before either job is launched.
        ResultKt.throwOnFailure(obj);
        // flowValue is the object given to create, used as the scope for both jobs.
        CoroutineScope coroutineScope = (CoroutineScope) this.flowValue;
        NotificationSettingsFragment fragment = this.fragment;
        // Both launches use an empty extra context and the default start. They therefore inherit
        // the scope's context and are scheduled at once, and cancelling the scope cancels both.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSettingsCoroutine(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshSettingsCoroutine(fragment, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException. The body is then run directly and Unit is returned instead of a
        // suspension marker.
        SettingsCollector collector = (SettingsCollector) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

}
