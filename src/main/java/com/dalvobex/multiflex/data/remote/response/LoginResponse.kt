package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Login

import com.google.gson.annotations.SerializedName as JsonName

import exception.MappingException as InvalidResponseException

import mapper.DomainMapper

data class LoginResponse(
                                      @JsonName("expires")
                                      val expires: Long?,
                                      @JsonName("verificationCode")
                                      val verificationCode: String?,
) : DomainMapper<Login> {


    @Suppress("KotlinConstantConditions")
    fun isValid() : Boolean = (verificationCode != null &&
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
