/*
 * Tests the toResource extension that turns a Retrofit Response into a Resource. A mappable
 * success body becomes Success with its domain model. An unmappable one becomes a Failure whose
 * MappingException is also recorded through AnalyticsHelper. For an error body, the status and the
 * JSON code and description decide the Failure's throwable, errorCode and message.
 */
package app.util

import analytics.AnalyticsHelper
import com.dalvobex.multiflex.data.model.Login
import com.dalvobex.multiflex.data.remote.response.LoginResponse
import errors.ForbiddenErrorThrowable
import errors.GdprContractApproveRequiredThrowable
import errors.UserContractApproveRequiredThrowable
import exception.MappingException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import resource.Resource
import retrofit2.Response

class ResourceMappingTest {

    private val recorded = mutableListOf<Throwable>()
    /**
     * Fake that keeps every recorded throwable so tests can check what was reported.
     */
    private val analytics = object : AnalyticsHelper {
        override fun recordException(throwable: Throwable) {
            recorded += throwable
        }
    }

    /**
     * Builds an error Response with the given status and a JSON body in the backend's code and
     * description form.
     */
    private fun errorBody(status: Int, json: String) =
        Response.error<LoginResponse>(status, json.toResponseBody("application/json".toMediaType()))

    @Test
    fun successBodyBecomesItsDomainModel() {
        val result = Response.success(LoginResponse(1000L, "abc")).toResource(analytics)
        assertEquals(Resource.Success(Login(1000L, "abc")), result)
    }

    @Test
    fun invalidBodyFailsAndIsRecorded() {
        // A null first field cannot map to Login, and single() also asserts that exactly one
        // throwable was recorded.
        val result = Response.success(LoginResponse(null, "abc")).toResource(analytics) as Resource.Failure
        assertTrue(result.error is MappingException)
        assertTrue(recorded.single() is MappingException)
    }

    @Test
    fun contractErrorCodesBecomeTheirThrowables() {
        // With status 400, code 57104 maps to the GDPR throwable and keeps its code, and 57102
        // maps to the user-agreement throwable.
        val gdpr = errorBody(400, """{"code":57104,"description":"GDPR"}""").toResource(analytics) as Resource.Failure
        assertTrue(gdpr.error is GdprContractApproveRequiredThrowable)
        assertEquals(57104, gdpr.errorCode)
        val agreement = errorBody(400, """{"code":57102,"description":"Agreement"}""").toResource(analytics) as Resource.Failure
        assertTrue(agreement.error is UserContractApproveRequiredThrowable)
    }

    @Test
    fun forbiddenBecomesForbiddenErrorThrowable() {
        // Status 403 yields ForbiddenErrorThrowable with the description as its message; here the
        // body carries code 57103.
        val result = errorBody(403, """{"code":57103,"description":"Session expired"}""").toResource(analytics) as Resource.Failure
        assertTrue(result.error is ForbiddenErrorThrowable)
        assertEquals("Session expired", result.message)
    }

    @Test
    fun otherErrorsKeepTheirCodeAndDescription() {
        // Code 57101 matches no special case: there is no throwable, but the code and description
        // are kept.
        val result = errorBody(400, """{"code":57101,"description":"Too many tries"}""").toResource(analytics) as Resource.Failure
        assertNull(result.error)
        assertEquals(57101, result.errorCode)
        assertEquals("Too many tries", result.message)
    }
}
