/*
 * Response holding an optional alert, which stays null when absent.
 */
package com.dalvobex.multiflex.data.remote.response

data class APSResponse(
    val alert : AlertResponse?
)
