/*
 * Carries one sub-product as Gson parsed it and converts it into a SubProduct domain object. The
 * amount text goes through Money.fromApiAmountText only after the validity check, so the non-null
 * assertions in mapToDomain cannot fail.
 */
package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.model.SubProduct
import exception.MappingException
import mapper.DomainMapper

data class SubProductResponse(
    @SerializedName("id")          val id: Int?,
    @SerializedName("amount")      private var amount: String?,
    @SerializedName("description") val description: String?,
) : DomainMapper<SubProduct> {

    /**
     * A record needs an id and a non-empty amount: "" fails just like null, while description may
     * stay null.
     */
    val isValid: Boolean get() = id != null && !amount.isNullOrEmpty()

    override fun toString(): String =
        "SubProductResponse(id=$id, amount=$amount, description=$description)"

    @Throws(MappingException::class)
    override fun mapToDomain(): SubProduct {
        if (!isValid) throw MappingException(toString())
        return SubProduct(
            id          = id!!,
            amount      = Money.fromApiAmountText(amount!!),
            description = description
        )
    }
}
