package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Preference

import com.google.gson.annotations.SerializedName as JsonName

import exception.MappingException as InvalidResponseException

import mapper.DomainMapper

data class PreferencesResponse(
                                  @JsonName("channel")
                                   val channel: Int?,
                                   @JsonName("enabled")
                                   val enabled: Boolean?,
) : DomainMapper<Preference> {


    @Suppress("KotlinConstantConditions")
    fun isValid() : Boolean = (channel != null &&
            enabled != null)

    @Throws(InvalidResponseException::class)
    override fun mapToDomain() : Preference {
        // Both fields are required; a missing one throws InvalidResponseException with the dump
        // instead of a NullPointerException.
        if (!isValid()) {
            throw InvalidResponseException(toString())
        }
        // The raw channel number goes through Preference.CHANNEL.from.
        return Preference(
            Preference.CHANNEL.from(channel!!),
            enabled!!
        )
    }
}
