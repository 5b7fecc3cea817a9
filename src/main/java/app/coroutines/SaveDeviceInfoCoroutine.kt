package app.coroutines

import android.os.Build
import com.dalvobex.multiflex.data.remote.request.SaveMobileDeviceInfoRequest
import kotlinx.coroutines.flow.first

/**
 * Saves the users new device info.
 */
internal suspend fun OrderViewModel.saveDeviceInfoCoroutine(
    ) {
    val userId = user.getId()
    val deviceName = provider.deviceInfo().getDeviceModel()
    val deviceManufacturer = Build.MANUFACTURER
    // A null unique id is sent as an empty string, so this field is never null.
    val osUniqueId = provider.deviceInfo().getUniqueId() ?: ""
    val userRepository = deviceRepository
    // Suspends until the preferences flow yields its first device type.
    val deviceType = preferences.deviceType.first()
    // Nothing is sent until collect runs. Each result goes to a ResultCollector bound to this view
    // model.
    userRepository.saveDeviceInfo(
        userId, SaveMobileDeviceInfoRequest(
            device = SaveMobileDeviceInfoRequest.Device(
                deviceName = deviceName,
                deviceManufacturer = deviceManufacturer,
                deviceType = deviceType,
                osUniqueId = osUniqueId,
            ),
            os = SaveMobileDeviceInfoRequest.Os(
                osSystem = provider.deviceInfo().getDeviceOsInfo(),
                osVersion = provider.deviceInfo().getDeviceOsVersion().toString(),
            ),
            application = SaveMobileDeviceInfoRequest.Application(
                appName = "MultiFlex",
                appVersion = provider.deviceInfo().getAppVersionName(),
            )
        )
    ).collect(ResultCollector(this, 1))
}
