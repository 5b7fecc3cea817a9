package app.coupon.salepoints

import app.sync.ConfirmOtpFlow
import app.ui.CouponsEventHandler
import app.ui.FlowSource
import com.dalvobex.multiflex.data.model.ConfirmOtp
import kotlinx.coroutines.flow.first

suspend fun confirmOtp(
    owner: SalePointsViewModel,
    otp: String,
    pointId: Int
) {
    // Takes the first stored value; null throws here, and a non-ConfirmOtp value throws at the
    // cast.
    val state = owner.preferenceStorage.preferenceFlow.first()!!
    FlowSource(
        ConfirmOtpFlow(
            owner.couponRepository,
            (state as ConfirmOtp).id,
            otp,
            pointId
        )
    ).emitTo(CouponsEventHandler(2, owner))
}
