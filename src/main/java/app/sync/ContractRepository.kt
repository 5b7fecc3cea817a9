package app.sync

import analytics.AnalyticsHelper
import app.remote.ContractDataSource
import app.util.toResource
import com.dalvobex.multiflex.data.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource

/**
 * The user and the approval of the user agreement (ApproveUserAgreement) and the GDPR text
 * (ApproveGdpr).
 */
class ContractRepository(val dataSource: ContractDataSource, val analyticsHelper: AnalyticsHelper) {

    fun fetchUser(userId: Int): Flow<Resource<User>> = flow {
        emit(Resource.Loading(true))
        emit(dataSource.service.fetchUser(userId).toResource(analyticsHelper))
        emit(Resource.Loading(false))
    }

    /** Approves the user agreement. */
    fun approveUserAgreement(userId: Int): Flow<Resource<Unit>> = ApproveUserAgreement(this, userId)()

    /** Approves the GDPR text. */
    fun approveGdpr(userId: Int): Flow<Resource<Unit>> = ApproveGdpr(this, userId)()
}
