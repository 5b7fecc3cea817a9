package gifts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.GiftRepository
import app.sync.LoadAllGiftsCoroutine
import app.sync.LoadConvertedGiftsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The gifts tab (GiftsFragment) and the converted gifts list (ConvertedGiftsFragment): the user's
 * gifts and the first converted ones, each as the result state the screen collects.
 */
class GiftsViewModel(@JvmField val giftRepository: GiftRepository) : ViewModel() {

    /** All gifts of the user (LoadAllGiftsCoroutine). */
    @JvmField
    val giftsState = MutableStateFlow<Resource<*>>(Resource.Idle)

    /** The first page of converted gifts (LoadConvertedGiftsCoroutine). */
    @JvmField
    val convertedGiftsState = MutableStateFlow<Resource<*>>(Resource.Idle)

    /**
     * Loads both lists; without [force] the repository's cached lists are served. Each load starts
     * on Main rather than inline (viewModelScope's Main.immediate): a state set twice before the
     * screen's collector runs keeps only the last value, so an inline load that the backend
     * answers at once would lose its result to the closing Loading(false).
     */
    fun loadGifts(userId: Int, force: Boolean) {
        viewModelScope.launch(Dispatchers.Main) { LoadAllGiftsCoroutine(giftRepository, giftsState, force, userId) }
        viewModelScope.launch(Dispatchers.Main) { LoadConvertedGiftsCoroutine(giftRepository, convertedGiftsState, force, userId) }
    }

    fun refreshGifts(userId: Int, force: Boolean) = loadGifts(userId, force)
}

/**
 * The combine transform of GiftsMergeCoroutine: the gifts and the converted gifts results go to
 * their states.
 */
fun collectGifts(owner: GiftsViewModel): suspend (Any?, Any?) -> Unit = { gifts, convertedGifts ->
    owner.giftsState.value = gifts as Resource<*>
    owner.convertedGiftsState.value = convertedGifts as Resource<*>
}
