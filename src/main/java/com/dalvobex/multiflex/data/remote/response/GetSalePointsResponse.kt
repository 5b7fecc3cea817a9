package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.SalePoint
import com.google.gson.annotations.SerializedName as JsonName
import exception.MappingException
import mapper.DomainMapper as DomainMappable

data class GetSalePointsResponse(
    @JsonName("id") val id: Int?,
    @JsonName("name") val name: String?
) : DomainMappable<SalePoint> {

    fun isValid(): Boolean {
        return id != null && name != null
    }

    @Throws(MappingException::class)
    override fun mapToDomain(): SalePoint {
        // Validating first keeps the !! from throwing, so a missing id or name surfaces as
        // MappingException.
        if (!isValid()) throw MappingException(this.toString())
        return SalePoint(id = id!!, name = name!!)
    }
}
