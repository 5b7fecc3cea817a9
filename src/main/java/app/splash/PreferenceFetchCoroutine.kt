package app.splash

import app.sync.FetchAppSettings
import app.ui.CouponsEventHandler
import app.ui.FlowSource

suspend fun PreferenceStorage.fetchAppSettings() {
    // Results of the settings fetch go to a handler that holds this storage.
    FlowSource(FetchAppSettings(userRepository)).collect(CouponsEventHandler(5, this))
}
