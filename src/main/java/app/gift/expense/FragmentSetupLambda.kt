/*
 * Exposes the detail fragment's observeAlerts call as a suspending callable object.
 */
package app.gift.expense

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment

class FragmentSetupLambda(private val outer: GiftsDetailFragment) {
    suspend operator fun invoke() { outer.observeAlerts() }
}
