package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * amount is carried as text, and no numeric check happens here.
 */
data class CreateExpenseRequest(
    @b_2("productId") private var productId: Int,
    @b_2("amount") private var amount: String,
    @b_2("couponType") private var couponType: Int
)
