/*
 * Keeps the suspended state of the fragment's observeSettings call: it stores the resumed result
 * and re-enters observeSettings with itself as the continuation.
 */
package notifications.settings;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final NotificationSettingsFragment fragment;

    public LoadSettingsContinuation(NotificationSettingsFragment notificationSettingsFragment, Continuation completion) {
        super(completion);
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the low label bits, marking
        // this entry as a resume.
        this.labelState |= Integer.MIN_VALUE;
        return this.fragment.observeSettings(this);
    }
}
