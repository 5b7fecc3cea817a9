/*
 * Gson body for updating an expense: the amount as a string plus an integer coupon type.
 */
package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName

data class UpdateExpenseRequest(
    @SerializedName("amount") private var amount: String,
    @SerializedName("couponType") private var couponType: Int
)
