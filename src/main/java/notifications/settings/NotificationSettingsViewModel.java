package notifications.settings;

import androidx.lifecycle.a0_2;

import app.sync.UserRepository;

import app.data.PreferencesRepository;

import M5.d0_2;

import M5.q0_2;

import resource.InitialState;

public final class NotificationSettingsViewModel extends a0_2 {
    public final q0_2 loadState;
    public final UserRepository preferences;
    public final q0_2 saveState;
    public final PreferencesRepository storage;
    public Object items;

    public NotificationSettingsViewModel(UserRepository userRepository, PreferencesRepository preferencesRepository) {
        super();
        z5.i_2.e("preferenceStorage", preferencesRepository);
        this.preferences = userRepository;
        this.storage = preferencesRepository;
        InitialState readyState = InitialState.INSTANCE;
        // Load and save states both start from the same InitialState.INSTANCE.
        this.loadState = d0_2.b(readyState);
        this.saveState = d0_2.b(readyState);
        // Whatever is put in items must be both a Collection and an Iterable, since
        // SettingsResourceCallback casts it to both.
        this.items = m5.p_2.p;
    }
}
