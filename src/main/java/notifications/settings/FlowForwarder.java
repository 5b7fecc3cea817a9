package notifications.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import resource.Resource;

// Variant 0 forwards to the load state, any other variant to the save state.
public final class FlowForwarder implements FlowCollector {
    public final int variant;
    public final NotificationSettingsViewModel viewModel;

    public FlowForwarder(NotificationSettingsViewModel notificationSettingsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = notificationSettingsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Every emitted state goes straight to loadState with nothing filtered; a value
                // that is not a Resource throws.
                Resource loadResult = (Resource) obj;
                this.viewModel.loadState.setValue(loadResult);
                return Unit.INSTANCE;
            default:
                Resource saveResult = (Resource) obj;
                // Save results go to saveState the same way, one for one.
                this.viewModel.saveState.setValue(saveResult);
                return Unit.INSTANCE;
        }
    }
}
