/*
 * Holds the notification-settings screen state: load and save state flows that start Idle, the
 * user and preferences repositories, and the current list of preference items. FlowForwarder
 * writes emitted results into the flows, and SettingsResourceCallback reads items.
 */
package notifications.settings;

import androidx.lifecycle.ViewModel;

import app.sync.UserRepository;

import app.data.PreferencesRepository;

import com.dalvobex.multiflex.data.model.NotificationPreferenceListItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import resource.Resource.Idle;

public final class NotificationSettingsViewModel extends ViewModel {
    public final MutableStateFlow loadState;
    public final UserRepository preferences;
    public final MutableStateFlow saveState;
    public final PreferencesRepository storage;
    public List<NotificationPreferenceListItem> items;

    public NotificationSettingsViewModel(UserRepository userRepository, PreferencesRepository preferencesRepository) {
        super();
        // Only the preferences repository is null-checked; the user repository is stored as given.
        Intrinsics.checkNotNullParameter(preferencesRepository, "preferenceStorage");
        this.preferences = userRepository;
        this.storage = preferencesRepository;
        Idle readyState = Idle.INSTANCE;
        // Load and save states both start from the same Idle.INSTANCE.
        this.loadState = StateFlowKt.MutableStateFlow(readyState);
        this.saveState = StateFlowKt.MutableStateFlow(readyState);
        // Items start empty, so code that reads them before a load sees no entries. The field is
        // public and mutable and is meant to be replaced as a whole.
        this.items = CollectionsKt.emptyList();
    }
}
