package app.coupon.salepoints

import androidx.lifecycle.viewModelScope
import app.sync.fetchEnterpriseSalePoints
import app.ui.CouponsEventHandler
import com.dalvobex.multiflex.data.model.ConfirmOtp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun fetchSalePoints(
    viewModel: SalePointsViewModel,
    orderCode: String,
    productId: Int
) {
    // Takes the first stored value; null throws here, and a non-ConfirmOtp value throws at the
    // cast.
    val state = viewModel.preferenceStorage.confirmOtpStore.first()!!
    fetchEnterpriseSalePoints(
        viewModel.couponRepository,
        (state as ConfirmOtp).id,
        orderCode,
        productId
    ).collect(CouponsEventHandler(2, viewModel))
}

/**
 * Starts loading the sale points of the order's product for the sale points screen, from the main
 * queue, so that a failure that comes back at once still reaches the screen.
 */
fun SalePointsViewModel.load(orderCode: String, productId: Int) {
    viewModelScope.launch(Dispatchers.Main) { fetchSalePoints(this@load, orderCode, productId) }
}
