/*
 * Shows the expense item swipe hint, as a coroutine extension on GiftsDetailFragment. It reads the
 * stored showcase state and waits briefly. It then records the hint as shown before calling
 * playSwipeHint on the first list item.
 */
package app.gift.expense

import kotlinx.coroutines.flow.firstOrNull
import app.binding.FragmentGiftsDetailBinding
import app.data.PreferenceKeys
import com.dalvobex.multiflex.data.model.ShowcasePresentation
import com.dalvobex.multiflex.ui.dashboard.gifts.detail.GiftsDetailFragment
import kotlinx.coroutines.delay

suspend fun GiftsDetailFragment.ExpenseShowcaseCoroutine(fromGiftDetail: Boolean) {
  val showcasePresentation = preferenceStorage.showcaseStore.firstOrNull() as ShowcasePresentation?
  if (showcasePresentation?.isExpenseItemShowcaseShowed != true) {
    delay(50)
    // View holder of the first item in the list, if it is currently laid out
    val firstItemHolder = (binding!! as FragmentGiftsDetailBinding).historyRecyclerView.findViewHolderForAdapterPosition(0)
    (firstItemHolder as? BalanceViewHolder)?.let {
      if (fromGiftDetail) {
        // Returning here leaves the flag unset, so a later call can still show the hint.
        return
      }
      preferenceStorage.saveSetting(
        PreferenceKeys.SHOWCASE_PRESENTATION_KEY,
        showcasePresentation?.copy(isExpenseItemShowcaseShowed = true)
          ?: ShowcasePresentation.expenseItemShowcase(true))

     playSwipeHint(it)
    }
  }
}
