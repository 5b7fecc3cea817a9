/*
 * Alert content with a title and body, both nullable strings.
 */
package com.dalvobex.multiflex.data.remote.response

data class AlertResponse(
    val title : String?,
    val body : String?
)
