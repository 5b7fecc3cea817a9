/*
 * Converts a Gson-bound preference payload into a Preference: mapToDomain runs isValid first, then
 * passes the integer channel through Preference.CHANNEL.from.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.Preference

import com.google.gson.annotations.SerializedName

import exception.MappingException

import mapper.DomainMapper

data class PreferencesResponse(
                                  @SerializedName("channel")
                                   val channel: Int?,
                                   @SerializedName("enabled")
                                   val enabled: Boolean?,
) : DomainMapper<Preference> {


    /**
     * Only null is rejected, so enabled = false still counts as valid; channel 0 passes too.
     */
    @Suppress("KotlinConstantConditions")
    fun isValid() : Boolean = (channel != null &&
            enabled != null)

    @Throws(MappingException::class)
    override fun mapToDomain() : Preference {
        // Both fields are required; a missing one throws MappingException with the dump
        // instead of a NullPointerException.
        if (!isValid()) {
            throw MappingException(toString())
        }
        return Preference(
            Preference.CHANNEL.from(channel!!),
            enabled!!
        )
    }
}
