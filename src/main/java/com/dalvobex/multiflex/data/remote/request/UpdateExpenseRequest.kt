package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same amount and couponType as CreateExpenseRequest, but without productId.
 */
data class UpdateExpenseRequest(
    @b_2("amount") private var amount: String,
    @b_2("couponType") private var couponType: Int
)
