/*
 * Exposes the detail fragment's observeProgress call as a suspending callable object.
 */
package app.gift.expense

import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment

class FragmentLoadLambda(private val outer: GiftsDetailFragment) {
    suspend operator fun invoke() { outer.observeProgress() }
}
