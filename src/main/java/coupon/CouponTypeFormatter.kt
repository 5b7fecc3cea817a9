package coupon

import android.content.Context
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.type.CouponType

/**
 * How a product's coupons are delivered, as the expense convert screen labels it.
 */
object CouponTypeFormatter {
    fun format(type: CouponType, context: Context): String = context.getString(
        when (type) {
            CouponType.PHYSICAL -> R.string.coupon_type_physical
            CouponType.DIGITAL -> R.string.coupon_type_digital
            CouponType.PHYSICAL_AND_DIGITAL -> R.string.coupon_type_physical_and_digital
            CouponType.UNDEFINED -> R.string.coupon_type_undefined
        }
    )
}
