/*
 * Logs in through the auth service with the given request. It emits Loading(true), then the result
 * converted by the repository mapper, then Loading(false), and stores nothing locally.
 */
package app.sync

import app.auth.AuthRepository
import resource.Resource
import app.util.toResource
import com.dalvobex.multiflex.data.model.Login
import com.dalvobex.multiflex.data.remote.request.LoginRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginAction(
    private val repository: AuthRepository,
    private val params    : LoginRequest,
) {
    operator fun invoke(): Flow<Resource<Login>> = flow {
        emit(Resource.Loading(true))
        emit(repository.api.service.login(params).toResource(repository.mapper))
        emit(Resource.Loading(false))
    }
}
