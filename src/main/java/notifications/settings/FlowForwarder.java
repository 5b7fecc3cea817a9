package notifications.settings;

import resource.ResourceState;

// Variant 0 forwards to the load state, any other variant to the save state.
public final class FlowForwarder implements M5.h {
    public final int variant;
    public final NotificationSettingsViewModel viewModel;

    public FlowForwarder(NotificationSettingsViewModel notificationSettingsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = notificationSettingsViewModel;
    }

    @Override
    public final Object f(Object obj, p5.d_2 continuation) {
        switch (this.variant) {
            case 0:
                // Every emitted state goes straight to loadState with nothing filtered; a value
                // that is not a ResourceState throws.
                ResourceState loadResult = (ResourceState) obj;
                this.viewModel.loadState.k(loadResult);
                return l5.l_2.a;
            default:
                ResourceState saveResult = (ResourceState) obj;
                // Save results go to saveState the same way, one for one.
                this.viewModel.saveState.k(saveResult);
                return l5.l_2.a;
        }
    }
}
