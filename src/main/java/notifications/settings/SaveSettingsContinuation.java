/*
 * Keeps the suspended state of the fragment's observeSaveState call. It records the resumed result
 * and calls observeSaveState again, passing itself so that the call can continue where it left
 * off.
 */
package notifications.settings;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final NotificationSettingsFragment fragment;

    public SaveSettingsContinuation(NotificationSettingsFragment notificationSettingsFragment, Continuation completion) {
        super(completion);
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added and the lower label bits stay unchanged, which flags this
        // entry into observeSaveState as a resumption.
        this.labelState |= Integer.MIN_VALUE;
        return this.fragment.observeSaveState(this);
    }
}
