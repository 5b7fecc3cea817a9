/*
 * Navigation directions that open the coupon detail destination with a Coupon argument. Each read
 * of arguments builds a new Bundle under the key "coupon". Equality and hash depend on the coupon
 * alone, so two actions holding equal coupons are equal.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Coupon
import java.io.Serializable

class CouponDetailAction(
  val coupon: Coupon,
) : NavDirections {
  override val actionId: Int = R.id.action_coupons_fragment_to_coupon_detail_fragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a Coupon that implements both interfaces is stored as
      // Parcelable. A type with neither makes reading arguments throw.
      if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
        result.putParcelable("coupon", this.coupon as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
        result.putSerializable("coupon", this.coupon as Serializable)
      } else {
        throw UnsupportedOperationException("${Coupon::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is CouponDetailAction) return false
    if (coupon != other.coupon) return false
    return true
  }

  override fun hashCode(): Int {
    var result = coupon.hashCode()
    return result
  }

  override fun toString(): String = "ActionCouponsFragmentToCouponDetailFragment(coupon=$coupon)"
}
