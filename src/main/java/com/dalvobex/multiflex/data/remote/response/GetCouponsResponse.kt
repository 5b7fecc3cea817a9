/*
 * Holds a coupon as Gson reads it from the API and turns it into a Coupon domain object.
 * mapToDomain first checks isValid, which also checks the nested OrderResponse, so the non-null
 * assertions that follow rest on fields already checked. The order becomes the coupon's Gift, and
 * codeUsageDetails decides whether its value is kept as a usage link or a PIN code.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Coupon
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.type.CouponCodeUsageType
import com.dalvobex.multiflex.data.type.CouponType

import com.google.gson.annotations.SerializedName

import exception.MappingException

import mapper.DomainMapper

data class GetCouponsResponse (
    @SerializedName("id") val id: Int?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("expires") val expires: Long?,
    @SerializedName("created") val created: Long?,
    @SerializedName("used") val used: Long?,
    @SerializedName("order") val order: OrderResponse?,
    @SerializedName("productId") val productId: Int,
    @SerializedName("expenseId") val expenseId: Int?,
    @SerializedName("salePointId") val salePointId: Int?,
    @SerializedName("status") val status: StatusResponse?,
    @SerializedName("subProductDescription") val subProductDescription: String?,
    @SerializedName("codeUsageDetails") val codeUsageDetails: CodeUsageDetailsResponse?
) : DomainMapper<Coupon> {
    data class OrderResponse (
        @SerializedName("code") val code: String?,
        @SerializedName("status") val status: StatusResponse?,
        @SerializedName("type") val type: TypeResponse?,
        @SerializedName("periodName") val periodName: String?,
        @SerializedName("createDate") val createDate: Long?
    ): DomainMapper<Gift> {
        /**
         * An order counts as valid only when every field that OrderResponse.mapToDomain asserts
         * non-null is present; type may be missing.
         */
        fun isValid(): Boolean = periodName != null
                && code != null
                && status?.code != null
                && createDate != null

        /**
         * Does no check of its own and relies on isValid having passed first. A missing type code
         * falls back to Gift.TYPE.DEFINITE, and the amounts, expiry and approval flags are fixed
         * values, not read from the payload.
         */
        override fun mapToDomain(): Gift {
            return Gift(
                orderCode = code!!,
                status = Gift.STATUS.from(status?.code!!),
                type = if (type?.code != null){
                    Gift.TYPE.from(type.code)
                } else Gift.TYPE.DEFINITE,
                totalAmount = Money(),
                totalExpense = Money(),
                periodName = periodName!!,
                expireDate = 0L,
                orderCreateDate = createDate!!,
                heroProductName = null,
                isApprovedByUser = true,
                isConverted = true
            )
        }
    }

    data class CodeUsageDetailsResponse (
        @SerializedName("value") val value: String,
        @SerializedName("type") val type: Int
    )

    /**
     * True only when the order is valid, productId is above zero, and id and status code are
     * present; for example, productId 0 gives false and mapToDomain throws.
     */
    val isValid: Boolean
        get() = order?.isValid() == true
             && productId > 0
             && id != null
             && status?.code!= null

    @Throws(MappingException::class)
    override fun mapToDomain(): Coupon {
        // Resolved before validation; it stays null when codeUsageDetails is absent, so neither
        // usageLink nor pinCode gets set.
        val couponCodeUsageType = codeUsageDetails?.let { CouponCodeUsageType.from(it.type) }
        // The message is the data class toString, so it lists every field of the rejected
        // response.
        if (!isValid) throw MappingException(toString())
        // Optional fields get defaults: a missing amount becomes an empty Money, a missing code an
        // empty string, a missing type is read as 0, and a missing expiry becomes 0L.
        return Coupon(
            id = id!!,
            gift = order!!.mapToDomain(),
            productId = productId,
            null,
            expenseId = expenseId,
            salePointId = salePointId,
            expenseAmount = if(amount != null) Money.fromApiAmountText(amount) else Money(),
            code = code ?: "",
            type = if (type != null) CouponType.from(type) else CouponType.from(0),
            expireDate = expires ?: 0L,
            status = Coupon.STATUS.from(status!!.code!!),
            createDate = created,
            subProductDescription = subProductDescription,
            usageLink = if (couponCodeUsageType == CouponCodeUsageType.COUPON_LINK) codeUsageDetails?.value else null,
            pinCode = if (couponCodeUsageType == CouponCodeUsageType.PIN_CODE) codeUsageDetails?.value else null
        )
    }
}
