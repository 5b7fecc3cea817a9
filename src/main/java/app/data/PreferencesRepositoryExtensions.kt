package app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The stored push token, or "" before one arrives. */
val PreferencesRepository.cloudTokenStore: Flow<String>
    get() = (dataStore.data as Flow<Preferences>).map { it[PreferenceKeys.CLOUD_TOKEN_KEY] as String? ?: "" }
