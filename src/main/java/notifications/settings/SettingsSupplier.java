package notifications.settings;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// The variant selects which value of the host is supplied.
public final class SettingsSupplier extends Lambda implements Function0 {
    public final int variant;
    public final NotificationSettingsFragment fragment;

    public SettingsSupplier(NotificationSettingsFragment notificationSettingsFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 2 read values from fragment.requireActivity() on each call with no
        // caching; any other variant returns the fragment itself.
        switch (this.variant) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
