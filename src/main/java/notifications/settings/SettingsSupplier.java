package notifications.settings;

import com.dalvobex.multiflex.ui.dashboard.notifications.settings.NotificationSettingsFragment;

// The variant selects which value of the host is supplied.
public final class SettingsSupplier extends z5.j_2 implements y5.a_2 {
    public final int variant;
    public final NotificationSettingsFragment fragment;

    public SettingsSupplier(NotificationSettingsFragment notificationSettingsFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object a() {
        // Variants 0 to 2 read values from fragment.V() on each call with no caching; any other
        // variant returns the fragment itself.
        switch (this.variant) {
            case 0:
                return this.fragment.V().h();
            case 1:
                return this.fragment.V().a();
            case 2:
                return this.fragment.V().l();
            default:
                return this.fragment;
        }
    }
}
