package app.coupon.salepoints

import androidx.lifecycle.viewModelScope
import app.sync.fetchEnterpriseSalePoints as ConfirmOtpFlow
import app.ui.CouponsEventHandler
import com.dalvobex.multiflex.data.model.ConfirmOtp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun confirmOtp(
    owner: SalePointsViewModel,
    otp: String,
    pointId: Int
) {
    // Takes the first stored value; null throws here, and a non-ConfirmOtp value throws at the
    // cast.
    val state = owner.preferenceStorage.confirmOtpStore.first()!!
    ConfirmOtpFlow(
        owner.couponRepository,
        (state as ConfirmOtp).id,
        otp,
        pointId
    ).collect(CouponsEventHandler(2, owner))
}

/**
 * Starts loading the sale points of the order's product for the sale points screen, from the main
 * queue, so that a failure that comes back at once still reaches the screen.
 */
fun SalePointsViewModel.onCreate(orderCode: String, productId: Int) {
    viewModelScope.launch(Dispatchers.Main) { confirmOtp(this@onCreate, orderCode, productId) }
}
