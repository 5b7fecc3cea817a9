package app.ui

import androidx.datastore.preferences.core.edit
import app.data.ClearCouponsFilterAction
import app.data.PreferenceKeys
import com.dalvobex.multiflex.data.model.CouponFilter

class CouponFilterSaver(
    val model: PreferenceViewModel,
    val filters: List<CouponFilter>
) {
    suspend operator fun invoke() {
        val DataStore = model.preferenceStorage.dataSource
        // Clearing runs before the save so the stored filter holds only the codes written below.
        DataStore.edit { ClearCouponsFilterAction() }
        val codes = filters.map { it.status.code }
        model.preferenceStorage.saveSetting(
            PreferenceKeys.COUPONS_FILTER_KEY,
            codes
        )
    }
}
