/*
 * Submits a sub-product selection for an order and collects the result from
 * expensesWithSubProducts through a TaldeRixFlowCollector tagged 1. The coupon type is PHYSICAL
 * when deliverable is true and DIGITAL otherwise.
 */
package app.talderix

import app.sync.expensesWithSubProducts
import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest
import com.dalvobex.multiflex.data.type.CouponType

suspend fun TaldeRixViewModel.submitExpensesWithSubProductsCoroutine(
    userId: Int,
    orderCode: String,
    itemList: List<ExpensesWithSubProductsRequest.SubProductInput>,
    deliverable: Boolean
) {
    val type = if (deliverable) CouponType.PHYSICAL.value else CouponType.DIGITAL.value
    val body = ExpensesWithSubProductsRequest(
        subProductInputs = itemList, couponType = type
    )
    expensesWithSubProducts(repository, userId, orderCode, body)
        .collect(TaldeRixFlowCollector(this, 1))
}
