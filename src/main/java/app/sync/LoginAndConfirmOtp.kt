/*
 * Logs in with OTP through the auth service, saves a successful non-null result as user data, then
 * emits it between Loading(true) and Loading(false). It keeps the same save-then-emit order as
 * ConfirmOtpAction and differs only in the endpoint called and its request type.
 */
package app.sync

import app.auth.AuthRepository
import app.data.PreferenceKeys
import resource.Resource
import app.util.toResource
import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.data.remote.request.LoginRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginAndConfirmOtp(
    private val repository: AuthRepository,
    private val params    : LoginRequest,
) {
    operator fun invoke(): Flow<Resource<ConfirmOtp>> = flow {
        emit(Resource.Loading(true))

        val response = repository.api.service.loginWithOtp(params)

        val resource = response.toResource(repository.mapper)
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
