package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * code and description are nullable; callers must handle either being absent.
 */
data class ErrorResponse(
    @b_2("code") val code : Int?,
    @b_2("description") val description : String?
)
