/*
 * Turns a Gson-bound order payload into a Gift domain model. isValid decides whether the payload
 * is usable, and mapToDomain runs it before building the Gift, so the non-null assertions there
 * only see checked fields. The amount texts are parsed with Money.fromApiAmountText, and optional
 * values that are absent fall back to defaults instead of failing.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Money

import com.google.gson.annotations.SerializedName

import exception.MappingException

import mapper.DomainMapper

data class GetUserOrdersResponse(
                                          @SerializedName("code")
                                          val orderCode: String?,
                                          @SerializedName("periodName")
                                          val periodName: String?,
                                          @SerializedName("totalAmount")
                                          val totalAmount: String?,
                                          @SerializedName("totalExpense")
                                          val totalExpense: String?,
                                          @SerializedName("expires")
                                          val expires: Long?,
                                          @SerializedName("heroProduct")
                                          val heroProduct: HeroProductResponse?,
                                          @SerializedName("type")
                                          val type: TypeResponse?,
                                          @SerializedName("status")
                                          val status: StatusResponse?,
                                          @SerializedName("isApprovedByUser")
                                          val isApprovedByUser: Boolean?,
                                          @SerializedName("orderCreateDate")
                                          val orderCreateDate: Long?,
) : DomainMapper<Gift> {


    /**
     * Only orderCode, periodName and the nested status and type codes are required, so an order
     * with no amounts, dates, hero product or approval flag still passes.
     */
    @Suppress("KotlinConstantConditions")
    fun isValid() : Boolean {
        return (periodName != null) &&
                (orderCode != null) &&
                status?.code != null &&
                type?.code != null
    }
    @Throws(MappingException::class)
    override fun mapToDomain() : Gift {
        // Checking first means a bad payload raises MappingException carrying the field
        // dump, not a NullPointerException at the !! below.
        if (!isValid()) {
            throw MappingException(toString())
        }
        // An absent amount text becomes an empty Money() rather than an error; for example,
        // totalAmount = null gives Money(), while a present text goes through fromApiAmountText.
        val totalAmountVal = totalAmount?.let { Money.fromApiAmountText(it) } ?: Money()
        val totalExpenseVal = totalExpense?.let { Money.fromApiAmountText(it) } ?: Money()
        // An absent expires or orderCreateDate becomes 0 and an absent isApprovedByUser becomes
        // false; heroProduct contributes only its name, which is null when the product is missing.
        return Gift(orderCode!!, periodName!!, totalAmountVal, totalExpenseVal, expires ?: 0, orderCreateDate?:0, Gift.STATUS.from(status!!.code!!), Gift.TYPE.from(type!!.code!!), heroProduct?.name, isApprovedByUser ?: false
        )
    }
}
