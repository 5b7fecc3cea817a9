/*
 * Gson request body with a single field, serialized under the key gsm.
 */
package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(@SerializedName("gsm") private var gsm: String)
