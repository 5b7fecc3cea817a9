package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Login

import com.google.gson.annotations.SerializedName

import exception.MappingException

import mapper.DomainMapper

data class LoginResponse(
                                      @SerializedName("expires")
                                      val expires: Long?,
                                      @SerializedName("verificationCode")
                                      val verificationCode: String?,
) : DomainMapper<Login> {


    @Suppress("KotlinConstantConditions")
    fun isValid() : Boolean = (verificationCode != null &&
            expires != null)

    @Throws(MappingException::class)
    override fun mapToDomain() : Login {
        // Both fields are required, so this check must precede the !! below so that a missing one
        // throws MappingException with the dump.
        if (!isValid()) {
            throw MappingException(toString())
        }
        return Login(
            expires!!,
           verificationCode!!

        )
    }
}
