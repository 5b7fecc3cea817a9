package app.splash

import app.sync.FetchAppSettings
import app.ui.CouponsEventHandler

suspend fun SplashViewModel.fetchAppSettings() {
    // Results of the settings fetch go to a handler that holds this storage.
    FetchAppSettings(userRepository)().collect(CouponsEventHandler(5, this))
}
