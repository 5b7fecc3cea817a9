/*
 * Holds an OTP confirmation reply and converts it to ConfirmOtp through mapToDomain, which checks
 * isValid first and throws MappingException when id or authorization is null.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.ConfirmOtp

import com.google.gson.annotations.SerializedName

import exception.MappingException

import mapper.DomainMapper

data class ConfirmOtpResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("gsm") val gsm: String?,
    @SerializedName("authorization") val authorization: String?,
) : DomainMapper<ConfirmOtp> {

    /**
     * Only id and authorization are required; name, surname and gsm may be null.
     */
    fun isValid(): Boolean = authorization != null && id != null

    override fun mapToDomain(): ConfirmOtp {
        if (!isValid())
            throw MappingException(message = toString())

        // The isValid check guards both non-null assertions, and null strings become empty.
        return ConfirmOtp(
            id = id!!,
            name = name.orEmpty(),
            surname = surname.orEmpty(),
            gsm = gsm.orEmpty(),
            authorization = authorization!!
        )
    }
}
