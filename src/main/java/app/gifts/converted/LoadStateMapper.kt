package app.gifts.converted

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * What the converted gifts list shows for the pager's load states: the state of the refresh
 * (first page) load, or null while a later page is loading, which changes nothing on screen.
 */
object LoadStateMapper {
    @JvmStatic
    fun fromCombinedLoadStates(states: CombinedLoadStates): LoadState? =
        if (states.refresh is LoadState.NotLoading && states.append is LoadState.Loading) null else states.refresh
}
