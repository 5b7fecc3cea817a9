/*
 * Passes each paged snapshot to the adapter; submitData suspends while that snapshot stays live,
 * which is why the caller collects with collectLatest.
 */
package app.gifts.converted

import androidx.paging.PagingData
import com.dalvobex.multiflex.data.model.ConvertedGiftsAdapterUiModel
import com.dalvobex.multiflex.ui.dashboard.gifts.converted.ConvertedGiftsFragment

suspend fun ConvertedGiftsFragment.refreshAdapter(pagingData: PagingData<ConvertedGiftsAdapterUiModel>) {
    convertedGiftsAdapter.submitData(pagingData)
}
