package app.sync

import analytics.AnalyticsHelper
import app.remote.FetchDataSource
import app.util.toResource
import com.dalvobex.multiflex.data.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource

/**
 * The user and the approval of the user agreement (FetchFromRemote) and the GDPR text
 * (FetchRemoteResult).
 */
class ContractRepository(val dataSource: FetchDataSource, val mapper: AnalyticsHelper) {

    fun fetchUser(userId: Int): Flow<Resource<User>> = flow {
        emit(Resource.Loading(true))
        emit(dataSource.service.fetchUser(userId).toResource(mapper))
        emit(Resource.Loading(false))
    }

    /** Approves the user agreement. */
    fun confirmOtp(userId: Int): Flow<Resource<Unit>> = FetchFromRemote(this, userId)()

    /** Approves the GDPR text. */
    fun verifyOtp(userId: Int): Flow<Resource<Unit>> = FetchRemoteResult(this, userId)()
}
