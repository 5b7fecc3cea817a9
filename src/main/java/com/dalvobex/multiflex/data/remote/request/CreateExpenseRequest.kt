/*
 * Gson body for creating an expense: a product id, the amount as a string, and an integer coupon
 * type.
 */
package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName

data class CreateExpenseRequest(
    @SerializedName("productId") private var productId: Int,
    @SerializedName("amount") private var amount: String,
    @SerializedName("couponType") private var couponType: Int
)
