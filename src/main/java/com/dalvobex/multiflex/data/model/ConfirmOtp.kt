package com.dalvobex.multiflex.data.model

/**
 * The session that a confirmed one-time code opens: the user and the authorization that later
 * calls carry. Stored as JSON under the user data preference.
 */
data class ConfirmOtp(
    val id: Int,
    val name: String?,
    val surname: String?,
    val gsm: String?,
    val authorization: String
)
