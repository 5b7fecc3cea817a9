/*
 * Holds a status code and its description as Gson parsed them, both nullable.
 */
package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("code")        val code: Int?,
    @SerializedName("description") val description: String?,
)
