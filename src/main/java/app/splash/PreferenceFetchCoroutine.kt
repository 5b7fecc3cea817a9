package app.splash

import app.sync.FetchAppSettings
import app.ui.CouponsEventHandler

suspend fun SplashViewModel.fetchAppSettings() {
    // Results of the settings fetch go to a handler that stores them in this view model's state.
    FetchAppSettings(userRepository)().collect(CouponsEventHandler(5, this))
}
