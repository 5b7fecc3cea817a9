/*
 * Wraps a fragment's collectCouponsState call as a suspend invokable object.
 */
package app.ui

import com.dalvobex.multiflex.ui.dashboard.coupons.CouponsFragment

class CouponsStateCollector(val fragment: CouponsFragment) {
    suspend operator fun invoke() {
        fragment.collectCouponsState()
    }
}
