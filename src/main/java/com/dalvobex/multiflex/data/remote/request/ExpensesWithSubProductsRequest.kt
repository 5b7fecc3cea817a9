/*
 * Gson body that lists sub-products with their quantities, plus a single coupon type for the whole
 * request.
 */
package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName

data class ExpensesWithSubProductsRequest(
    @SerializedName("subProductInputs") private var subProductInputs: List<SubProductInput>,
    @SerializedName("couponType") private var couponType: Int
) {
    /**
     * One list entry: a sub-product id and its quantity.
     */
    data class SubProductInput(
        @SerializedName("subProductId") val subProductId: Int,
        @SerializedName("quantity") val quantity: Int
    )
}
