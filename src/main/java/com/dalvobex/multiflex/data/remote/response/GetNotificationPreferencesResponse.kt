/*
 * Maps a notification preference group to NotificationPreference, and rejects it with
 * MappingException when id or label is missing.
 */
package com.dalvobex.multiflex.data.remote.response

import com.dalvobex.multiflex.data.model.NotificationPreference

import com.google.gson.annotations.SerializedName

import exception.MappingException

import mapper.DomainMapper

data class GetNotificationPreferencesResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("label") val label: String?,
    @SerializedName("preferences") val preferences: List<PreferencesResponse>?
) : DomainMapper<NotificationPreference> {
    fun isValid(): Boolean {
        return id != null && label != null
    }

    @Throws(MappingException::class)
    override fun mapToDomain(): NotificationPreference {
        if (!isValid()) throw MappingException(toString())
        // Each nested entry maps through its own mapToDomain in the same order; a null preferences
        // list yields an empty list instead of failing.
        return NotificationPreference(
            id = id!!,
            label = label!!,
            preferences = preferences?.map { it.mapToDomain() } ?: listOf()
        )
    }
}
