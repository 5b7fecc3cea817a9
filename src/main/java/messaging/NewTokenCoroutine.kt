/*
 * Writes a newly issued push token into the messaging service's preferences store from a
 * coroutine.
 */
package messaging

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.data.PutCloudTokenAction
import com.dalvobex.multiflex.helper.push.MessagingService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a new push token (prefs_cloud_messaging_token), which the dashboard sends with the
 * device info.
 */
class NewTokenCoroutine(
    private val service: MessagingService,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used; edit applies PutCloudTokenAction's change in one transaction and
     * suspends until it is written, so the coroutine ends only once the token is stored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (service.repository.dataStore as DataStore<Preferences>)
            .edit(PutCloudTokenAction(token, null) as suspend (MutablePreferences) -> Unit)
    }
}
