/*
 * Turns a parsed user into a User domain object, throwing MappingException with the record's
 * toString text when the id or name is missing. The other two fields are optional.
 */
package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName
import com.dalvobex.multiflex.data.model.User
import exception.MappingException
import mapper.DomainMapper

data class UserResponse(
    @SerializedName("id")      val id: Int?,
    @SerializedName("name")    val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("gsm")     val gsm: String?,
) : DomainMapper<User> {

    val isValid: Boolean get() = id != null && name != null

    @Throws(MappingException::class)
    override fun mapToDomain(): User = if (!isValid) {
        throw MappingException(toString())
    } else {
        User(
            id      = id!!,
            name    = name!!,
            surname = surname.orEmpty(),
            gsm     = gsm.orEmpty(),
        )
    }
}
