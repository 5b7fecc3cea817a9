package app.coupon.detail

import app.sync.MarkCouponFlow
import app.ui.FlowSource
import com.dalvobex.multiflex.data.remote.request.MarkCouponRequest

suspend fun markCoupon(loader: CouponDetailViewModel, couponId: Int, pointId: Int, marked: Boolean) {
    // Sends the marked flag for this coupon and point; updates use code 1.
    FlowSource(MarkCouponFlow(loader.couponRepository, couponId, pointId, MarkCouponRequest(marked)))
        .emitTo(CouponDetailUpdateCollector(loader, 1))
}
