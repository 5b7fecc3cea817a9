/*
 * Persists a chosen list of coupon filters: it first runs ClearCouponsFilterAction inside a
 * DataStore edit, then stores the filters' status codes under COUPONS_FILTER_KEY. As a suspend
 * function of CoroutineScope, it can be passed straight to a coroutine launcher.
 */
package app.ui

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.ClearCouponsFilterAction
import app.data.PreferenceKeys
import com.dalvobex.multiflex.data.model.CouponFilter

class CouponFilterSaver(
    val model: PreferenceViewModel,
    val filters: List<CouponFilter>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, and both entry points run the same steps.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val dataStore = model.preferenceStorage.dataStore
        (dataStore as DataStore<Preferences>).edit(ClearCouponsFilterAction(2, null) as suspend (MutablePreferences) -> Unit)
        val codes = filters.map { it.status.code }
        model.preferenceStorage.saveSetting(
            PreferenceKeys.COUPONS_FILTER_KEY,
            codes
        )
    }
}
