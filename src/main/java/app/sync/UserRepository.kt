package app.sync

import analytics.AnalyticsHelper
import app.data.PreferencesRepository
import remote.CatalogRemoteSource

/**
 * The signed-in user's side of the backend: app settings (FetchAppSettings), the device
 * (SaveDeviceInfo) and the notification preferences.
 */
class UserRepository(
    val api: CatalogRemoteSource,
    val mapper: AnalyticsHelper,
    val preferences: PreferencesRepository
)
