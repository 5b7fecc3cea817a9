package history

import androidx.lifecycle.ViewModel
import app.sync.GiftRepository

/**
 * Built by the graph (view model id 14); no screen uses it.
 */
class HistoryViewModel(val giftRepository: GiftRepository) : ViewModel()
