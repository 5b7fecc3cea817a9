package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.ConfirmOtp

import com.google.gson.annotations.SerializedName as b_2

import exception.MappingException

import mapper.DomainMapper as DomainMappable

data class ConfirmOtpResponse(
    @b_2("id") val id: Int?,
    @b_2("name") val name: String?,
    @b_2("surname") val surname: String?,
    @b_2("gsm") val gsm: String?,
    @b_2("authorization") val authorization: String?,
) : DomainMappable<ConfirmOtp> {

    /**
     * Only id and authorization are required; null name, surname or gsm become empty strings.
     */
    fun isValid(): Boolean = authorization != null && id != null

    override fun mapToDomain(): ConfirmOtp {
        // Throws with toString() as the message, so the !! below never fail.
        if (!isValid())
            throw MappingException(message = toString())

        return ConfirmOtp(
            id = id!!,
            name = name.orEmpty(),
            surname = surname.orEmpty(),
            gsm = gsm.orEmpty(),
            authorization = authorization!!
        )
    }
}
