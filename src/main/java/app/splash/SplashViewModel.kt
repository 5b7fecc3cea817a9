package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Idle
import resource.Resource

/**
 * The start screen's state: the app settings fetched from the backend (FetchAppSettings), which
 * say whether an update is forced. The fetch starts with the view model; checkForceUpdateEnabled
 * runs it again (retry).
 */
class SplashViewModel(val userRepository: UserRepository) : ViewModel() {

    val state = MutableStateFlow<Resource<*>>(Idle)

    init {
        viewModelScope.launch { checkForceUpdateEnabled() }
    }

    /** Runs from the main queue, so that a failure that comes back at once still reaches the screen. */
    suspend fun checkForceUpdateEnabled() = withContext(Dispatchers.Main) { fetchAppSettings() }
}
