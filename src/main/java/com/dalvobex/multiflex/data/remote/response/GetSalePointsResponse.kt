/*
 * Converts a sale point payload into SalePoint, rejecting it when id or name is missing.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.SalePoint
import com.google.gson.annotations.SerializedName
import exception.MappingException
import mapper.DomainMapper

data class GetSalePointsResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
) : DomainMapper<SalePoint> {

    fun isValid(): Boolean {
        return id != null && name != null
    }

    @Throws(MappingException::class)
    override fun mapToDomain(): SalePoint {
        // Checking first means a missing field raises MappingException with the response text
        // rather than a NullPointerException from !!.
        if (!isValid()) throw MappingException(this.toString())
        return SalePoint(id = id!!, name = name!!)
    }
}
