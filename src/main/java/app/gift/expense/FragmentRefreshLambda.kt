/*
 * Exposes the detail fragment's observeMessages call as a suspending callable object.
 */
package app.gift.expense

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment

class FragmentRefreshLambda(private val outer: GiftsDetailFragment) {
    suspend operator fun invoke() { outer.observeMessages() }
}
