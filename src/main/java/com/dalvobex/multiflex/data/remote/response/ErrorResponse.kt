/*
 * Error payload holding a nullable numeric code and a textual description.
 */
package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code") val code : Int?,
    @SerializedName("description") val description : String?
)
