/*
 * Gson body whose asUsed property is serialized under the JSON key isUsed.
 */
package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName

data class MarkCouponRequest(
    @SerializedName("isUsed") private var asUsed: Boolean
)
