package app.gifts.converted

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.sync.GiftDataSourceProvider
import com.dalvobex.multiflex.ui.dashboard.gifts.converted.ConvertedGiftsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ConvertedGiftsFragment.loadConvertedGifts(){
    val mainViewModel = giftsViewModel.value
    // Captured once; the source factory keeps this gifter for the pager's lifetime.
    val gifterId = sharedViewModel.value.owner.id
    // Prefetch of 10 equals pageSize, so the next page loads a full page ahead; unbounded maxSize
    // never drops pages.
    val giftsPager = Pager(PagingConfig(
        pageSize = 10,
        enablePlaceholders = true,
        maxSize = PagingConfig.MAX_SIZE_UNBOUNDED,
        prefetchDistance = 10
    ), pagingSourceFactory = {
        GiftDataSourceProvider(mainViewModel.giftRepository, gifterId, 10)
    }).flow.cachedIn(mainViewModel.viewModelScope)
    giftsPager.collectLatest {
        refreshAdapter(it)
    }
}
