/*
 * Approves one user's user agreement as a cold flow: each collection calls the backend once
 * through ContractRepository's data source.
 */
package app.sync

import resource.Resource
import app.util.toResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApproveUserAgreement(
    private val repository: ContractRepository,
    private val userId    : Int,
) {
    operator fun invoke(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(true))
        // A throwing call ends the flow here, before Loading(false).
        emit(repository.dataSource.service.approveUserAgreement(userId).toResource(repository.analyticsHelper))
        emit(Resource.Loading(false))
    }
}
