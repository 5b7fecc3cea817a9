package notifications.settings;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

import r5.c_2;

public final class LoadSettingsContinuation extends c_2 {
    public Object result;
    public int labelState;
    public final NotificationSettingsFragment fragment;

    public LoadSettingsContinuation(NotificationSettingsFragment notificationSettingsFragment, c_2 completion) {
        super(completion);
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Sets the top bit of labelState and keeps the lower bits, then hands this continuation
        // back to observeSettings.
        this.labelState |= Integer.MIN_VALUE;
        NotificationSettingsFragment.observeSettings(this.fragment, this);
        // Always returns the suspended marker; the resumed value stays in result.
        return q5.a_2.COROUTINE_SUSPENDED;
    }
}
