/*
 * Turns a Gson-parsed order payload into a GiftDetail that holds one Gift and that order's
 * expenses. mapToDomain first calls isValid and throws MappingException if it fails. It then
 * builds the Gift, filling in defaults for optional fields, and maps each ExpenseResponse through
 * its own mapToDomain. A single invalid expense throws out of the whole order mapping, so no
 * partial GiftDetail is returned.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.GiftDetail
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.model.SubProduct
import com.dalvobex.multiflex.data.type.CouponType

import com.google.gson.annotations.SerializedName

import exception.MappingException

import mapper.DomainMapper

data class GetUserOrderResponse(
    @SerializedName("code") val orderCode: String?,
    @SerializedName("periodName") val periodName: String?,
    @SerializedName("totalExpense") val totalExpense: String?,
    @SerializedName("totalAmount") val totalAmount: String?,
    @SerializedName("expires") val expires: Long?,
    @SerializedName("heroProduct") val heroProduct: HeroProductResponse?,
    @SerializedName("type") val type: TypeResponse?,
    @SerializedName("status") val status: StatusResponse?,
    @SerializedName("expenses") val expenses: List<ExpenseResponse>?,
    @SerializedName("isApprovedByUser") val isApprovedByUser: Boolean?,
    @SerializedName("orderCreateDate") val orderCreateDate: Long?,
) : DomainMapper<GiftDetail> {
    /**
     * Only the order code, period name, status code and type code are required; every other field
     * has a fallback in mapToDomain.
     */
    fun isValid(): Boolean {
        return periodName != null &&
                orderCode != null &&
                status?.code != null &&
                type?.code != null
    }

    @Throws(MappingException::class)
    override fun mapToDomain(): GiftDetail {
        if (!isValid()) {
            // The data class toString lists every field, so the exception message shows the
            // rejected payload.
            throw MappingException(toString())
        }
        // The non-null assertions depend on the isValid check above. Missing amounts become an
        // empty Money, missing timestamps become 0L and a missing approval flag becomes false. The
        // hero product name may stay null.
        return Gift(
            orderCode!!,
            periodName!!,
            totalAmount?.let { Money.fromApiAmountText(it) } ?: Money(),
            totalExpense?.let { Money.fromApiAmountText(it) } ?: Money(),
            expires ?: 0L,
            orderCreateDate ?: 0L,
            Gift.STATUS.from(status!!.code!!),
            Gift.TYPE.from(type!!.code!!),
            heroProduct?.name,
            isApprovedByUser ?: false,
        ).let { gift ->
            GiftDetail(
                gift,
                expenses?.map { e -> e.mapToDomain() } ?: emptyList()
            )
        }
    }

    /**
     * One expense entry of the order, mapped to either a Balance or a Brand expense.
     */
    data class ExpenseResponse(
        @SerializedName("id") val id: Int?,
        @SerializedName("isConverted") val isConverted: Boolean?,
        @SerializedName("amount") val amount: String?,
        @SerializedName("productId") val productId: Int?,
        @SerializedName("couponType") val couponType: Int?,
        @SerializedName("subProductId") val subProductId: Int?
    ) : DomainMapper<Expense> {
        /**
         * The amount may be null and falls back to an empty Money; a converted expense needs its
         * sub-product id.
         */
        fun isValid() =
            id != null && productId != null && couponType != null && isConverted != null &&
                (isConverted == false || subProductId != null)

        @Throws(MappingException::class)
        override fun mapToDomain(): Expense {
            if (!isValid()) {
                throw MappingException(toString())
            }

            // For example, isConverted true with subProductId 5 gives a Balance whose SubProduct
            // holds 5 and the parsed amount. isConverted false passes validation even when
            // subProductId is null.
            return if (isConverted!!) {
                Expense.Balance(
                    id!!,
                    CouponType.from(couponType!!),
                    productId!!,
                    subProduct = SubProduct(
                        subProductId!!,
                        amount?.let { Money.fromApiAmountText(it) } ?: Money()
                    )
                )
            } else {
                // The amount and subProductId are not used here, even when the payload sends them.
                Expense.Brand(
                    id!!,
                    CouponType.from(couponType!!),
                    productId!!
                )
            }
        }
    }
}
