package app.gifts.converted

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.sync.GiftDataSourceProvider
import com.dalvobex.multiflex.data.model.ConvertedGiftsAdapterUiModel
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.ui.dashboard.gifts.converted.ConvertedGiftsFragment
import datasource.GiftPagingSource
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest

suspend fun ConvertedGiftsFragment.loadConvertedGifts(){
    val viewModel = giftsViewModel.value
    // Captured once; the source factory keeps this user for the pager's lifetime.
    val userId = sharedViewModel.value.user.id
    // Prefetch of 10 equals pageSize, so the next page loads a full page ahead; unbounded maxSize
    // never drops pages. The pages are cached in this collection's own scope, so a stop releases them
    // and the next start builds them again.
    val giftsPager = Pager(PagingConfig(
        pageSize = 10,
        enablePlaceholders = true,
        maxSize = PagingConfig.MAX_SIZE_UNBOUNDED,
        prefetchDistance = 10
    ), pagingSourceFactory = {
        GiftDataSourceProvider(viewModel.giftRepository, userId, 10).invoke() as GiftPagingSource
    }).flow.map { withYearHeaders(it) }.cachedIn(CoroutineScope(currentCoroutineContext()))
    giftsPager.collectLatest {
        refreshAdapter(it)
    }
}

/**
 * The converted gifts as list rows, with a year header before the first gift of each year (the
 * year of orderCreateDate in the device's time zone).
 */
private fun withYearHeaders(gifts: PagingData<Gift>): PagingData<ConvertedGiftsAdapterUiModel> =
    gifts.map { ConvertedGiftsAdapterUiModel.Item(it) }
        .insertSeparators<ConvertedGiftsAdapterUiModel.Item, ConvertedGiftsAdapterUiModel> { before, after ->
            if (after != null && (before == null || yearOf(before.gift) != yearOf(after.gift))) {
                ConvertedGiftsAdapterUiModel.Header(after.gift.orderCreateDate)
            } else {
                null
            }
        }

private fun yearOf(gift: Gift): Int =
    Calendar.getInstance().apply { timeInMillis = gift.orderCreateDate }.get(Calendar.YEAR)
