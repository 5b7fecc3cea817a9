package app.ui

import androidx.datastore.preferences.core.Preferences
import app.data.PreferenceKeys
import app.paging.PagingItemTransform
import com.dalvobex.multiflex.data.model.Coupon
import com.dalvobex.multiflex.data.model.CouponFilter
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // caseIndex is fixed by the FlowSource kind that built this mapper, and each case casts
        // value to that source's type.
        when (caseIndex) {
            0 -> {
                val list = value as List<Int>?
                // second and third status trade places before mapping
                val statuses = ArrayList(Coupon.STATUS.entries).apply {
                    val temp = this[1]
                    this[1] = this[2]
                    this[2] = temp
                }.map {
                    // A null list means no filter was saved, so every status starts selected;
                    // otherwise only saved codes are selected.
                    CouponFilter(it, list == null || list.contains(it.code))
                }
                upstream.emit(statuses)
            }
            1 -> {
                val src = value as z0.G0_2
                val transform = PagingItemTransform(3, null)
                val mapped = M5.x_2(src.a, z0.a1_2(1, M5.C_2(transform, null, 5)), 3)
                upstream.emit(z0.G0_2(mapped, src.b, src.c, z0.F0_2.q))
            }
            2 -> {
                // Null values are dropped instead of being forwarded.
                if (value != null) upstream.emit(value)
            }
            3 -> {
                // unwrap the store state: failures are rethrown, values passed on
                when (val state = value as b0.Y_2) {
                    is b0.Q_2 -> throw state.b
                    is b0.d_2 -> upstream.emit(state.b)
                    is b0.O_2, is b0.Z_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw I0.c_2()
                }
            }
            4 -> {
                val settings = value as Preferences
                val key = PreferenceKeys.APP_SETTINGS_KEY
                // A missing cloud token is emitted as an empty string, so downstream never
                // receives null.
                val result = settings[PreferenceKeys.CLOUD_TOKEN_KEY] as String? ?: ""
                upstream.emit(result)
            }
            5 -> {
                val src = value as z0.M_2
                upstream.emit(z0.G0_2(M5.n_2(M5.p_2(z0.L(src, null), src.b.u as FlowSource), b0.p_2(src, null, 1)), src.a.b, src.a.c, z0.J0_2(1, src)))
            }
            else -> {
                val r = value as l5.f_2<*, *>
                // Results whose q is null are skipped.
                if (r.q != null) upstream.emit(r.q)
            }
        }
    }
}
