package com.dalvobex.multiflex.data.remote.response

import d4.b_2

/**
 * code and description are nullable; callers must handle either being absent.
 */
data class ErrorResponse(
    @b_2("code") val code : Int?,
    @b_2("description") val description : String?
)
