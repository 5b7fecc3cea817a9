/*
 * Checks that JSON parsed by Gson into the remote response classes turns into domain models
 * through mapToDomain, and that mapping throws MappingException when a field it needs is absent.
 * All coupon tests start from the one shared couponJson payload. Some remove a single key from it
 * by plain string replacement, so the replaced text must match the payload character for
 * character. The last test reads a push built without aps and one numeric error code.
 */
package com.dalvobex.multiflex.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dalvobex.multiflex.data.model.Coupon
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.remote.response.GetCouponsResponse
import com.dalvobex.multiflex.data.remote.response.GetSettingsResponse
import com.dalvobex.multiflex.data.remote.response.GetUserOrderResponse
import com.dalvobex.multiflex.data.remote.response.NotificationBasicResponse
import com.dalvobex.multiflex.data.remote.response.NotificationResponse
import com.dalvobex.multiflex.data.type.CouponType
import com.dalvobex.multiflex.data.type.ErrorCodeType
import com.google.gson.Gson
import exception.MappingException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponseMappingTest {

    /**
     * Every coupon test starts from this payload, and the id, order code, amount, type, usage link
     * and status asserted below come from it, so a change here needs a matching change in those
     * assertions.
     */
    private val couponJson = """{"id":7,"amount":"150","code":"ABC-1","type":2,"expires":1700000000000,
        "order":{"code":"ORD-9","status":{"code":10},"type":{"code":2},"periodName":"2024-01","createDate":1690000000000},
        "productId":3,"status":{"code":10},"codeUsageDetails":{"value":"https://x.test/use","type":10}}"""

    @Test
    fun couponResponseBecomesItsDomainModel() {
        val coupon = Gson().fromJson(couponJson, GetCouponsResponse::class.java).mapToDomain()

        assertEquals(7, coupon.id)
        assertEquals("ORD-9", coupon.gift.orderCode)
        // The amount arrives as the string "150" and must come out as Money(150.0).
        assertEquals(Money(150.0), coupon.expenseAmount)
        assertEquals(CouponType.DIGITAL, coupon.type)
        assertEquals("https://x.test/use", coupon.usageLink)
        // The payload carries no pin key, so pinCode is expected to stay null.
        assertNull(coupon.pinCode)
        assertEquals(Coupon.STATUS.USED, coupon.status)
        // getStatusName needs a Context to read its text, so Robolectric's application is passed,
        // and the expected "Used" is the text in the test's default resources.
        assertEquals("Used", coupon.status.getStatusName(RuntimeEnvironment.getApplication()))
    }

    @Test(expected = MappingException::class)
    fun couponResponseWithoutIdIsRefused() {
        // Removing exactly "id":7, still leaves valid JSON, so Gson parses it and only the mapping
        // step can throw.
        Gson().fromJson(couponJson.replace("\"id\":7,", ""), GetCouponsResponse::class.java).mapToDomain()
    }

    @Test
    fun responsesWithoutAFieldThatTheirMappingNeedsAreRefused() {
        val gson = Gson()
        assertThrows(MappingException::class.java) {
            // The replaced text names the nested order's code ORD-9, not the outer coupon code
            // ABC-1, so only the order's code key is removed.
            gson.fromJson(couponJson.replace("\"code\":\"ORD-9\",", ""), GetCouponsResponse::class.java).mapToDomain()
        }
        // Gson accepts this settings payload, but its mapping is still expected to throw
        // MappingException.
        val settings = """{"android":{"forceUpdate":{"minimumVersion":"1"},"testUser":"5550000000"},
            "faqUrl":"https://x.test/faq","userAgreementUrl":"https://x.test/terms"}"""
        assertThrows(MappingException::class.java) { gson.fromJson(settings, GetSettingsResponse::class.java).mapToDomain() }
        // Unlike the coupon's nested order, this order has an expenses list and no createDate, and
        // its mapping must throw.
        val order = """{"code":"ORD-9","periodName":"2024-01","status":{"code":0},"type":{"code":1},
            "expenses":[{"id":4,"isConverted":true,"amount":"500","productId":3,"couponType":2}]}"""
        assertThrows(MappingException::class.java) { gson.fromJson(order, GetUserOrderResponse::class.java).mapToDomain() }
    }

    @Test
    fun aPushWithoutApsAndTheOtpLimitCodeAreRead() {
        // A NotificationBasicResponse built with null must give a NotificationResponse whose aps
        // is null, with no exception thrown.
        assertNull(NotificationResponse.from(NotificationBasicResponse(null)).aps)
        // ErrorCodeType.from must resolve the number 57101 to OTP_LIMIT_EXPIRED.
        assertEquals(ErrorCodeType.OTP_LIMIT_EXPIRED, ErrorCodeType.from(57101))
    }
}
