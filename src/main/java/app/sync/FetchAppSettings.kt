/*
 * Fetches app settings from the settings service and saves a successful result under the app
 * settings key. It emits Loading(true), then the result, then Loading(false) to each collector.
 */
package app.sync

import app.data.PreferenceKeys
import resource.Resource
import app.util.toResource
import com.dalvobex.multiflex.data.model.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchAppSettings(
    private val repository  : UserRepository,
) {
    operator fun invoke(): Flow<Resource<AppSettings>> = flow {
        emit(Resource.Loading(true))

        val resource = repository.api.settingsService.fetchSettings().toResource(repository.analyticsHelper)

        if (resource is Resource.Success) {
            // Persist the fetched settings before emitting them
            resource.data?.let { settings ->
                repository.preferences.saveSetting(PreferenceKeys.APP_SETTINGS_KEY, settings)
            }
        }

        // The result is emitted after the save, so a collector that reads preferences on Success
        // already finds the new settings.
        emit(resource)
        emit(Resource.Loading(false))
    }
}
