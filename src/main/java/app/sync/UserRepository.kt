package app.sync

import analytics.AnalyticsHelper
import app.data.PreferencesRepository
import app.util.toResource
import com.dalvobex.multiflex.data.model.NotificationPreference
import com.dalvobex.multiflex.data.remote.request.SaveMobileDeviceInfoRequest
import com.dalvobex.multiflex.data.remote.request.UpdateNotificationPreferenceRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import remote.UserRemoteSource
import resource.Resource
import tracking.AnalyticsReporter

/**
 * The signed-in user's side of the backend: app settings (FetchAppSettings), the device
 * (SaveDeviceInfo) and the notification preferences.
 */
class UserRepository(
    val api: UserRemoteSource,
    val analyticsHelper: AnalyticsHelper,
    val preferences: PreferencesRepository
) {
    /** Gives the analytics the signed-in user's id, so that what they record names the user. */
    fun saveUserId(userId: Int): Flow<Resource<Unit>> = flow {
        (analyticsHelper as? AnalyticsReporter)?.setUserId(userId.toString())
        emit(Resource.Success(Unit))
    }

    fun saveDeviceInfo(userId: Int, request: SaveMobileDeviceInfoRequest): Flow<Resource<Unit>> =
        SaveDeviceInfo(this, userId, request)()

    /** Emits Loading(true), the user's notification preferences, then Loading(false). */
    fun getNotificationPreferences(userId: Int): Flow<Resource<List<NotificationPreference>>> = flow {
        emit(Resource.Loading(true))
        emit(api.deviceService.getNotificationPreferences(userId).toResource(analyticsHelper))
        emit(Resource.Loading(false))
    }

    /** Turns one channel (Preference.CHANNEL code) of one preference on or off. */
    fun updateNotificationPreference(userId: Int, id: Int, channel: Int, enabled: Boolean): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(true))
        emit(api.deviceService.updateNotificationPreference(userId, id, UpdateNotificationPreferenceRequest(channel, enabled)).toResource(analyticsHelper))
        emit(Resource.Loading(false))
    }
}
