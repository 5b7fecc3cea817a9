package app.sync

import resource.Resource
import app.util.toResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApproveUserAgreement(
    private val repository: ContractRepository,
    private val uid       : Int,
) {
    operator fun invoke(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(true))
        emit(repository.dataSource.service.approveUserAgreement(uid).toResource(repository.mapper))
        emit(Resource.Loading(false))
    }
}
