package app.sync

import resource.Resource
import app.util.toResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchFromRemote(
    private val repository: ContractRepository,
    private val uid       : Int,
) {
    operator fun invoke(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(true))
        // q must be a FetchDataSource and r a ResponseMapper. Otherwise the cast throws
        // ClassCastException to the collector.
        emit(repository.dataSource.service.fetch(uid).toResource(repository.mapper))
        emit(Resource.Loading(false))
    }
}
