/*
 * Sends the sub-product list and coupon type for an existing expense and collects the outcome with
 * a TaldeRixFlowCollector tagged 3. The flow is cold, so the request only starts when collect
 * runs.
 */
package app.talderix

import app.sync.FetchExpensesWithSubProductsCoroutine
import kotlinx.coroutines.flow.flow
import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest
import com.dalvobex.multiflex.data.type.CouponType

suspend fun TaldeRixViewModel.fetchExpensesWithSubProductsCoroutine(
    userId: Int, orderCode: String, expenseId: Int, itemList: List<ExpensesWithSubProductsRequest.SubProductInput>, deliverable: Boolean
) {
    val type = if (deliverable) CouponType.PHYSICAL.value else CouponType.DIGITAL.value
    val body = ExpensesWithSubProductsRequest(
        subProductInputs = itemList, couponType = type
    )
    // Inside the flow block, this is the FlowCollector handed to
    // FetchExpensesWithSubProductsCoroutine, while the collector's this is the view model.
    flow { FetchExpensesWithSubProductsCoroutine(repository, this, userId, orderCode, expenseId, body) }
        .collect(TaldeRixFlowCollector(this, 3))
}
