package app.talderix

import app.sync.UpdateExpenseCoroutine
import app.ui.FlowSource
import com.dalvobex.multiflex.data.remote.request.UpdateExpenseRequest
import com.dalvobex.multiflex.data.type.CouponType

suspend fun TaldeRixViewModel.updateExpenseCoroutine(
    giftId: Int,
    expenseId: String,
    amount: Int,
    description: String,
    deliverable: Boolean
) {
    val type = if (deliverable) CouponType.PHYSICAL.value else CouponType.DIGITAL.value
    // amount is not part of this body. It is passed to the flow separately below.
    val body = UpdateExpenseRequest(
        description = description, couponType = type
    )
    // Results go to the collector tagged 2, keeping update results apart from the other paths.
    FlowSource(UpdateExpenseCoroutine(repository, giftId, expenseId, amount, body))
        .collect(TaldeRixResultCollector(this, 2))
}
