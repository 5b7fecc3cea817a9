/*
 * Confirms a one-time password through the OTP API and returns a cold flow. Each collection makes
 * the call again and emits Loading(true), then the converted result, then Loading(false).
 */
package app.sync

import app.auth.AuthRepository
import app.data.PreferenceKeys
import resource.Resource
import app.util.toResource
import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.data.remote.request.ConfirmOtpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmOtpAction(
    private val repository: AuthRepository,
    private val params    : ConfirmOtpRequest,
) {
    operator fun invoke(): Flow<Resource<ConfirmOtp>> = flow {
        emit(Resource.Loading(true))

        val response = repository.otpApi.service.confirmOtp(params)

        val resource = response.toResource(repository.mapper)
        // Only a Success with non-null data is saved as user data. Any other result is emitted
        // without touching preferences.
        if (resource is Resource.Success) {
            resource.data?.let {
                repository.preferences.saveSetting(
                    PreferenceKeys.USER_DATA_KEY,
                    it
                )
            }
        }

        emit(resource)
        emit(Resource.Loading(false))
    }
}
