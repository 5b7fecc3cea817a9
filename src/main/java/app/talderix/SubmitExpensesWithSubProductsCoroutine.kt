package app.talderix

import app.sync.ExpensesWithSubProductsFlow
import app.ui.FlowSource
import com.dalvobex.multiflex.data.model.TaldeRixItem
import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest
import com.dalvobex.multiflex.data.type.CouponType

suspend fun TaldeRixViewModel.submitExpensesWithSubProductsCoroutine(
    giftId: Int,
    expenseId: String,
    itemList: ArrayList<TaldeRixItem.SubProduct>,
    deliverable: Boolean
) {
    // deliverable selects PHYSICAL, otherwise DIGITAL. The item list is sent as given, with no
    // filtering by count.
    val type = if (deliverable) CouponType.PHYSICAL.value else CouponType.DIGITAL.value
    val body = ExpensesWithSubProductsRequest(
        subProducts = itemList, couponType = type
    )
    // Results go to the collector tagged 1, which keeps this path apart from create, update and
    // fetch.
    FlowSource(ExpensesWithSubProductsFlow(repository, giftId, expenseId, body))
        .collect(TaldeRixResultCollector(this, 1))
}
