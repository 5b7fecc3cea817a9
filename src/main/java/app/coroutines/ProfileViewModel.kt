package app.coroutines

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DeviceInfoProvider
import app.data.PreferencesRepository
import app.sync.UserRepository
import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.data.model.User
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import resource.Resource

/**
 * The dashboard's activity-wide view model: the signed-in user, the events the screens pass each
 * other, the toolbar each screen asks for, and the activity's own backend calls (device info and
 * user id), whose loading and failures the activity shows.
 */
class ProfileViewModel(
    @JvmField val repository: UserRepository,
    @JvmField val deviceRepository: UserRepository,
    @JvmField val provider: DeviceInfoProvider,
    @JvmField val preferences: PreferencesRepository,
) : ViewModel() {

    /** The toolbar's action: its icon and what a tap on it does. */
    class ToolbarAction(@DrawableRes val icon: Int, val onClick: (AppCompatImageView) -> Unit)

    /** The signed-in user; the dashboard opens only with a stored sign-in. */
    lateinit var user: User

    @JvmField
    val events: MutableStateFlow<SharedEvent> = MutableStateFlow(IdleEvent)

    /** The last result of this view model's own calls (ResultCollector). */
    @JvmField
    val state: MutableStateFlow<Resource<*>> = MutableStateFlow(Resource.Idle)

    /** Failures of those calls, each shown once. */
    internal val failures = Channel<Resource.Failure>(Channel.BUFFERED)

    val actionButton: MutableStateFlow<ToolbarAction?> = MutableStateFlow(null)

    /** A title the screen sets over its destination's label; null: the label. */
    val title: MutableStateFlow<String?> = MutableStateFlow(null)

    val toolbarVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /** The stored sign-in, whenever it is there. */
    @Suppress("UNCHECKED_CAST")
    val userData: Flow<ConfirmOtp> = (preferences.confirmOtpStore as Flow<ConfirmOtp?>).filterNotNull()

    val loadingState: Flow<Boolean> = state.filterIsInstance<Resource.Loading>().map { it.loading }

    val errorState: Flow<Resource.Failure> = failures.receiveAsFlow()

    init {
        user = runBlocking { userFromOtpCoroutine() }
    }

    /** Takes the user from the stored sign-in again. */
    fun setupUserData() {
        viewModelScope.launch { user = userFromOtpCoroutine() }
    }

    fun submitDeviceInfo() {
        viewModelScope.launch { saveDeviceInfoCoroutine() }
    }

    /**
     * The backend has no call that tells a cashback total; what runs here is the user id
     * registration (repository.saveUserId) of the signed-in user.
     */
    fun fetchCashbackTotal() {
        viewModelScope.launch { confirmOtpCoroutine() }
    }

    /** A gift was converted: its gift and coupons lists reload. */
    fun onConvertCompleted() {
        events.value = RefreshEvent
    }

    fun setActionButton(@DrawableRes icon: Int, onClick: (AppCompatImageView) -> Unit) {
        actionButton.value = ToolbarAction(icon, onClick)
    }

    fun clearActionButton() {
        actionButton.value = null
    }

    /** Takes the action and the title a screen set from the toolbar. */
    fun clearToolbarMenu() {
        actionButton.value = null
        title.value = null
    }

    fun setTitle(title: String?) {
        this.title.value = title
    }

    fun showToolbar() {
        toolbarVisible.value = true
    }

    /** A screen with no toolbar action of its own. */
    fun load() {
        clearActionButton()
    }

    /** A screen with no toolbar action of its own. */
    fun refresh() {
        clearActionButton()
    }
}
