package app.talderix

import app.sync.CreateExpenseFlow
import app.ui.FlowSource
import com.dalvobex.multiflex.data.remote.request.CreateExpenseRequest
import com.dalvobex.multiflex.data.type.CouponType

suspend fun TaldeRixViewModel.createExpenseCoroutine(
    giftId: Int,
    expenseId: String,
    amount: Int,
    description: String,
    deliverable: Boolean
) {

    // deliverable selects the PHYSICAL coupon type; otherwise DIGITAL is used.
    val type = if (deliverable) CouponType.PHYSICAL.value else CouponType.DIGITAL.value
    val body = CreateExpenseRequest(
        amount = amount, description = description, couponType = type
    )
    // Results go to the collector tagged 0. The other submit paths use tags 1 to 3.
    FlowSource(CreateExpenseFlow(repository, giftId, expenseId, body))
        .collect(TaldeRixResultCollector(this, 0))
}
