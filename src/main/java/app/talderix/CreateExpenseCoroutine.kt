/*
 * Builds a create-expense request from the product, amount and delivery flag. It then collects the
 * flow returned by createExpense into a TaldeRixFlowCollector tagged 0 on this view model.
 */
package app.talderix

import app.sync.createExpense
import com.dalvobex.multiflex.data.remote.request.CreateExpenseRequest
import com.dalvobex.multiflex.data.type.CouponType

suspend fun TaldeRixViewModel.createExpenseCoroutine(
    userId: Int,
    orderCode: String,
    productId: Int,
    amount: String,
    deliverable: Boolean
) {

    val type = if (deliverable) CouponType.PHYSICAL.value else CouponType.DIGITAL.value
    val body = CreateExpenseRequest(
        productId = productId, amount = amount, couponType = type
    )
    createExpense(repository, userId, orderCode, body)
        .collect(TaldeRixFlowCollector(this, 0))
}
