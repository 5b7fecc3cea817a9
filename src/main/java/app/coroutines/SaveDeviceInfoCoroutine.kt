/*
 * Builds a device registration request from the user id, the device info provider, the
 * manufacturer and the stored push token, sends it through the device repository, and collects the
 * resulting flow with ResultCollector(this, 1). The call suspends first while the token is read
 * and then while the result flow is collected.
 */
package app.coroutines

import android.os.Build
import com.dalvobex.multiflex.data.remote.request.SaveMobileDeviceInfoRequest
import app.data.cloudTokenStore
import kotlinx.coroutines.flow.first

/**
 * Saves the users new device info.
 */
internal suspend fun ProfileViewModel.saveDeviceInfoCoroutine(
    ) {
    val userId = user.id
    val deviceModel = provider.deviceInfo.deviceModel
    // The manufacturer goes into the request's device name field, while the model comes from the
    // provider.
    val deviceManufacturer = Build.MANUFACTURER
    // A null unique id becomes an empty string, so the uuid field is never null.
    val osUniqueId = provider.deviceInfo.uniqueId ?: ""
    val userRepository = deviceRepository
    // Suspends until the preferences flow yields the stored push token.
    val cloudToken = preferences.cloudTokenStore.first()
    userRepository.saveDeviceInfo(
        userId, SaveMobileDeviceInfoRequest(
            device = SaveMobileDeviceInfoRequest.Device(
                model = deviceModel,
                name = deviceManufacturer,
                token = cloudToken,
                uuid = osUniqueId,
            ),
            os = SaveMobileDeviceInfoRequest.Os(
                name = provider.deviceInfo.deviceOsInfo,
                version = provider.deviceInfo.deviceOsVersion.toString(),
            ),
            application = SaveMobileDeviceInfoRequest.Application(
                name = "MultiFlex",
                version = provider.deviceInfo.appVersionName,
            )
        )
    ).collect(ResultCollector(this, 1))
}
