/*
 * Passes each load-state change from the adapter, once mapped, to handleListState; a newer state
 * cancels the handling of the previous one, and a state that maps to null is skipped.
 */
package app.gifts.converted

import com.dalvobex.multiflex.ui.dashboard.gifts.converted.ConvertedGiftsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ConvertedGiftsFragment.collectAdapterFlow() {
    convertedGiftsAdapter.loadStateFlow.collectLatest {
        LoadStateMapper.fromCombinedLoadStates(it)?.let {
            handleListState(it)
        }
    }
}
