/*
 * Converts each upstream value before emitting it to the wrapped collector, with caseIndex picking
 * the rule. A code list becomes coupon filters, nulls are dropped, and preferences yield the cloud
 * token. Anything else is read as a pair whose non-null second part is forwarded.
 */
package app.ui

import androidx.datastore.preferences.core.Preferences
import app.data.PreferenceKeys
import com.dalvobex.multiflex.data.model.Coupon
import com.dalvobex.multiflex.data.model.CouponFilter
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val list = value as List<Int>?
                // second and third status trade places before mapping
                val statuses = ArrayList(Coupon.STATUS.entries).apply {
                    val temp = this[1]
                    this[1] = this[2]
                    this[2] = temp
                }.map {
                    // A null list selects every status; with codes [1, 3], only statuses with
                    // those codes are selected.
                    CouponFilter(it, list == null || list.contains(it.code))
                }
                upstream.emit(statuses)
            }
            2 -> {
                if (value != null) upstream.emit(value)
            }
            4 -> {
                val settings = value as Preferences
                // A missing token becomes an empty string rather than being skipped.
                val result = settings[PreferenceKeys.CLOUD_TOKEN_KEY] as String? ?: ""
                upstream.emit(result)
            }
            else -> {
                val r = value as Pair<*, *>
                // Pairs whose second is null are skipped.
                if (r.second != null) upstream.emit(r.second)
            }
        }
    }
}
