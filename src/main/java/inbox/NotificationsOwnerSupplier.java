/*
 * Supplies the hosting activity's view model store, creation extras or factory, chosen by kind,
 * read again from requireActivity() on each call.
 */
package inbox;

import com.dalvobex.multiflex.ui.dashboard.notifications.NotificationsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The notification list's activity-scoped view model parts: kind 0 the activity's store, 1 its
 * creation extras, any other its factory.
 */
public final class NotificationsOwnerSupplier extends Lambda implements Function0 {
    public final NotificationsFragment fragment;
    public final int kind;

    public NotificationsOwnerSupplier(NotificationsFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            // Kind 2 and any other unlisted kind both give the factory; requireActivity() throws
            // IllegalStateException while the fragment is detached.
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
