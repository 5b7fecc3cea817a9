package app.sync

import resource.Resource
import app.util.toResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApproveGdpr(
    private val repository: ContractRepository,
    private val userId    : Int,
) {
    operator fun invoke(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(true))
        // A call that fails throws after Loading(true) was already emitted, so Loading(false) never
        // follows.
        emit(repository.dataSource.service.approveGdpr(userId).toResource(repository.analyticsHelper))
        emit(Resource.Loading(false))
    }
}
