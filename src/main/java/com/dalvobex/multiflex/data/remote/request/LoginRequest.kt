package com.dalvobex.multiflex.data.remote.request

import d4.b_2

/**
 * Holds only the gsm value, and no format check happens here.
 */
data class LoginRequest(@b_2("gsm") private var gsm: String)
