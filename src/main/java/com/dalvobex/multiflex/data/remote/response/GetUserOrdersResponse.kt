package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Money

import com.google.gson.annotations.SerializedName as JsonName

import exception.MappingException as InvalidResponseException

import mapper.DomainMapper

/**
 * Maps one order entry to Gift; orderCode, periodName, status code and type code are required, all
 * other fields get defaults.
 */
data class GetUserOrdersResponse(
                                          @JsonName("code")
                                          val orderCode: String?,
                                          @JsonName("periodName")
                                          val periodName: String?,
                                          @JsonName("totalAmount")
                                          val totalAmount: String?,
                                          @JsonName("totalExpense")
                                          val totalExpense: String?,
                                          @JsonName("expires")
                                          val expires: Long?,
                                          @JsonName("heroProduct")
                                          val heroProduct: HeroProductResponse?,
                                          @JsonName("type")
                                          val type: TypeResponse?,
                                          @JsonName("status")
                                          val status: StatusResponse?,
                                          @JsonName("isApprovedByUser")
                                          val isApprovedByUser: Boolean?,
                                          @JsonName("orderCreateDate")
                                          val orderCreateDate: Long?,
) : DomainMapper<Gift> {


    @Suppress("KotlinConstantConditions")
    fun isValid() : Boolean {
        // These four are exactly the values mapToDomain dereferences with !!, so this check must
        // grow with any new required field.
        return (periodName != null) &&
                (orderCode != null) &&
                status?.code != null &&
                type?.code != null
    }
    @Throws(InvalidResponseException::class)
    override fun mapToDomain() : Gift {
        // Checking first means a bad payload raises InvalidResponseException carrying the field
        // dump, not a NullPointerException at the !! below.
        if (!isValid()) {
            throw InvalidResponseException(toString())
        }
        // An absent amount falls back to Money(); present text is parsed by fromApiAmountText.
        val totalAmountVal = totalAmount?.let { Money.fromApiAmountText(it) } ?: Money()
        val totalExpenseVal = totalExpense?.let { Money.fromApiAmountText(it) } ?: Money()
        // Missing expires and orderCreateDate become 0, missing approval false; the hero name
        // stays null if absent.
        return Gift(orderCode!!, periodName!!, totalAmountVal, totalExpenseVal, expires ?: 0, orderCreateDate?:0, Gift.STATUS.from(status!!.code!!), Gift.TYPE.from(type!!.code!!), heroProduct?.name, isApprovedByUser ?: false
        )
    }
}
