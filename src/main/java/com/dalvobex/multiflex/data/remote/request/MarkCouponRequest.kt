package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property is named asUsed, but its annotation key is "isUsed".
 */
data class MarkCouponRequest(
    @b_2("isUsed") private var asUsed: Boolean
)
