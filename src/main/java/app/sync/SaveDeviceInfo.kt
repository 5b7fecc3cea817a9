/*
 * Sends the device info for the given user to the device service. It emits Loading(true), then the
 * result converted with repository.analyticsHelper, then Loading(false), and persists nothing
 * locally.
 */
package app.sync

import resource.Resource
import app.util.toResource
import com.dalvobex.multiflex.data.remote.request.SaveMobileDeviceInfoRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveDeviceInfo(
    private val repository: UserRepository,
    private val userId    : Int,
    private val params    : SaveMobileDeviceInfoRequest,
) {
    operator fun invoke(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(true))

        emit(
            repository.api.deviceService.saveDeviceInfo(userId, params)
                .toResource(repository.analyticsHelper)
        )

        emit(Resource.Loading(false))
    }
}
