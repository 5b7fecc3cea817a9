/*
 * Changes the amount and coupon type of an existing expense through UpdateExpenseCoroutine, which
 * runs inside a cold flow and receives that flow's FlowCollector. The result is collected with a
 * TaldeRixFlowCollector tagged 2.
 */
package app.talderix

import app.sync.UpdateExpenseCoroutine
import kotlinx.coroutines.flow.flow
import com.dalvobex.multiflex.data.remote.request.UpdateExpenseRequest
import com.dalvobex.multiflex.data.type.CouponType

suspend fun TaldeRixViewModel.updateExpenseCoroutine(
    userId: Int,
    orderCode: String,
    expenseId: Int,
    amount: String,
    deliverable: Boolean
) {
    val type = if (deliverable) CouponType.PHYSICAL.value else CouponType.DIGITAL.value
    val body = UpdateExpenseRequest(
        amount = amount, couponType = type
    )
    flow { UpdateExpenseCoroutine(repository, this, userId, orderCode, expenseId, body) }
        .collect(TaldeRixFlowCollector(this, 2))
}
