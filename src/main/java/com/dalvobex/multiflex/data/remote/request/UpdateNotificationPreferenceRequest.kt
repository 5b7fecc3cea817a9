/*
 * Gson request body carrying an integer channel and whether it is enabled.
 */
package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName

data class UpdateNotificationPreferenceRequest(
    @SerializedName("channel") private var channel: Int,
    @SerializedName("enabled") private var enabled: Boolean
)
