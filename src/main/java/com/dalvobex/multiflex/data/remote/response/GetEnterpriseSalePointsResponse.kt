/*
 * Carries one sale point name from the API and maps it to an EnterpriseSalePoint; its validity
 * check returns true for every instance, so mapping passes the name straight through.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.EnterpriseSalePoint

import com.google.gson.annotations.SerializedName

import exception.MappingException

import mapper.DomainMapper

data class GetEnterpriseSalePointsResponse (
    @SerializedName("name") val name: String
) : DomainMapper<EnterpriseSalePoint> {
    fun isValid(): Boolean {
        return true
    }

    @Throws(MappingException::class)
    override fun mapToDomain(): EnterpriseSalePoint {
        if (!isValid()) throw MappingException(toString())
        return EnterpriseSalePoint(
            name = name
        )
    }
}
