package app.talderix

import app.sync.FetchExpensesWithSubProductsCoroutine
import app.ui.FlowSource
import com.dalvobex.multiflex.data.model.TaldeRixItem
import com.dalvobex.multiflex.data.remote.request.ExpensesWithSubProductsRequest
import com.dalvobex.multiflex.data.type.CouponType

suspend fun TaldeRixViewModel.fetchExpensesWithSubProductsCoroutine(
    giftId: Int, expenseId: String, itemList: ArrayList<TaldeRixItem.SubProduct>, deliverable: Boolean
) {
    // This builds the same body as the submit path. Only the flow and the collector tag differ.
    val type = if (deliverable) CouponType.PHYSICAL.value else CouponType.DIGITAL.value
    val body = ExpensesWithSubProductsRequest(
        subProducts = itemList, couponType = type
    )
    // Results go to the collector tagged 3, keeping fetch results apart from submit results that
    // share the body type.
    FlowSource(FetchExpensesWithSubProductsCoroutine(repository, giftId, expenseId, body))
        .collect(TaldeRixResultCollector(this, 3))
}
