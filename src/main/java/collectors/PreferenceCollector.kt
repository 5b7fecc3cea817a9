package collectors

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands on, for each stored state, the JSON value under [key] decoded as [type], or
 * [defaultValue] when nothing is stored there (app.data.PreferenceFlow).
 */
class PreferenceCollector(
    private val downstream: FlowCollector<Any?>,
    private val key: Preferences.Key<String>,
    private val type: Type,
    private val defaultValue: Any?
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[key]?.let { Gson().fromJson<Any?>(it, type) } ?: defaultValue)
    }

    /** emit for the continuation app.data.FlowCollectContinuation. */
    suspend fun collect(value: Any?) = emit(value as Preferences)
}
