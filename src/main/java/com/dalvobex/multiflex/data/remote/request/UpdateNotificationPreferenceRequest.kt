package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Private properties: callers set them only through the constructor.
 */
data class UpdateNotificationPreferenceRequest(
    @b_2("channel") private var channel: Int,
    @b_2("enabled") private var enabled: Boolean
)
