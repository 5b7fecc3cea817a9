package app.sync

import app.mapper.ResponseMapper
import app.remote.FetchDataSource
import app.resource.Resource
import app.util.toResource
import com.google.android.gms.internal.measurement.J1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchFromRemote(
    private val repository: J1,
    private val uid       : Int,
) {
    operator fun invoke(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(true))
        // q must be a FetchDataSource and r a ResponseMapper. Otherwise the cast throws
        // ClassCastException to the collector.
        emit((repository.q as FetchDataSource).service.fetch(uid).toResource(repository.r as ResponseMapper))
        emit(Resource.Loading(false))
    }
}
