package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Login

import jsonannotations.JsonName

import exceptions.InvalidResponseException

import mapper.DomainMapper

data class LoginResponse(
                                      @JsonName("expires")
                                      val expires: Long?,
                                      @JsonName("verificationCode")
                                      val verificationCode: String?,
) : DomainMapper<Login> {


    @Suppress("KotlinConstantConditions")
    override fun isValid() : Boolean = (verificationCode != null &&
            expires != null)

    @Throws(InvalidResponseException::class)
    override fun mapToDomain() : Login {
        // Both fields are required, so this check must precede the !! below so that a missing one
        // throws InvalidResponseException with the dump.
        if (!isValid()) {
            throw InvalidResponseException(toString())
        }
        return Login(
            expires!!,
           verificationCode!!

        )
    }
}
