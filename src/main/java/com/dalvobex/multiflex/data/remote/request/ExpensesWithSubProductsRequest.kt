package com.dalvobex.multiflex.data.remote.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one SubProductInput per sub-product. Ids and quantities are not checked here.
 */
data class ExpensesWithSubProductsRequest(
    @b_2("subProductInputs") private var subProductInputs: List<SubProductInput>,
    @b_2("couponType") private var couponType: Int
) {
    data class SubProductInput(
        @b_2("subProductId") val subProductId: Int,
        @b_2("quantity") val quantity: Int
    )
}
