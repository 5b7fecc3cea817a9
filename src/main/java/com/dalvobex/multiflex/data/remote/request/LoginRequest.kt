package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only the gsm value, and no format check happens here.
 */
data class LoginRequest(@b_2("gsm") private var gsm: String)
