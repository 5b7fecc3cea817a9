package notifications.settings;

import J5.v_2;
import J5.y_2;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

// Starts loading and refreshing of the settings in the collecting scope.
public final class SettingsCollector extends r5.h implements y5.p_2 {
    public Object flowValue;
    public final NotificationSettingsFragment fragment;

    public SettingsCollector(NotificationSettingsFragment notificationSettingsFragment, p5.d_2 completion) {
        super(2, completion);
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final p5.d_2 k(Object obj, p5.d_2 completion) {
        // Each call builds a new collector, so flowValue is never shared between runs.
        SettingsCollector collector = new SettingsCollector(this.fragment, completion);
        collector.flowValue = obj;
        return collector;
    }

    @Override
    public final Object m(Object obj) {
        q5.a_2 coroutineSuspended = q5.a_2.COROUTINE_SUSPENDED;
        O2.b_2.O(obj);
        // flowValue is the object given to k, used as the scope for both jobs.
        v_2 coroutineScope = (v_2) this.flowValue;
        NotificationSettingsFragment fragment = this.fragment;
        // Load and refresh both get the same scope and fragment; load is passed first.
        y_2.p(coroutineScope, null, null, new LoadSettingsCoroutine(fragment, null), 3);
        y_2.p(coroutineScope, null, null, new RefreshSettingsCoroutine(fragment, null), 3);
        return l5.l_2.a;
    }

    @Override
    public final Object h(Object obj, Object completion) {
        // The incoming object must be the scope type; the fresh collector then runs with Unit as
        // its argument.
        SettingsCollector collector = (SettingsCollector) k((v_2) obj, (p5.d_2) completion);
        l5.l_2 unit = l5.l_2.a;
        collector.m(unit);
        return unit;
    }

}
