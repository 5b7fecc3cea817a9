package app.util

import analytics.AnalyticsHelper
import com.dalvobex.multiflex.data.remote.response.ErrorResponse
import com.dalvobex.multiflex.data.type.ErrorCodeType
import com.google.gson.Gson
import errors.ForbiddenErrorThrowable
import errors.GdprContractApproveRequiredThrowable
import errors.UserContractApproveRequiredThrowable
import mapper.DomainMapper
import resource.Resource
import retrofit2.Response

/**
 * A backend reply as a result: the body's domain model, or a Failure. A 403 fails with
 * ForbiddenErrorThrowable, the error codes 57102 and 57104 with the contract throwables, any other
 * error with the error body's code and description. A body that can't be mapped is recorded and
 * fails too.
 */
fun <T> Response<out DomainMapper<T>>.toResource(analyticsHelper: AnalyticsHelper): Resource<T> =
    mapBody(analyticsHelper) { it.mapToDomain() }

@JvmName("listToResource")
fun <T> Response<out List<DomainMapper<T>>>.toResource(analyticsHelper: AnalyticsHelper): Resource<List<T>> =
    mapBody(analyticsHelper) { body -> body.map { it.mapToDomain() } }

@JvmName("unitToResource")
fun Response<Unit>.toResource(analyticsHelper: AnalyticsHelper): Resource<Unit> =
    mapBody(analyticsHelper) { }

private inline fun <B, T> Response<out B>.mapBody(analyticsHelper: AnalyticsHelper, map: (B) -> T): Resource<T> {
    if (!isSuccessful) return failure(analyticsHelper)
    return try {
        @Suppress("UNCHECKED_CAST")
        Resource.Success(map(body() ?: Unit as B))
    } catch (e: Exception) {
        analyticsHelper.recordException(e)
        Resource.Failure(error = e)
    }
}

private fun Response<*>.failure(analyticsHelper: AnalyticsHelper): Resource.Failure {
    val error = try {
        errorBody()?.charStream()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
    } catch (e: Exception) {
        analyticsHelper.recordException(e)
        null
    }
    val code = error?.code ?: 0
    val throwable = when {
        code() == 403 -> ForbiddenErrorThrowable(error?.description)
        code == ErrorCodeType.USER_CONTRACT_APPROVAL_REQUIRED.code -> UserContractApproveRequiredThrowable(error?.description)
        code == ErrorCodeType.GDPR_CONTRACT_APPROVAL_REQUIRED.code -> GdprContractApproveRequiredThrowable(error?.description)
        else -> null
    }
    return Resource.Failure(error = throwable, message = error?.description, errorCode = code)
}
