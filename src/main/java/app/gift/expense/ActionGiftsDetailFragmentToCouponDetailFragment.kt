/*
 * Carries one Coupon to the destination of a navigation action, packing it into a Bundle under the
 * key "coupon".
 */
package app.gift.expense

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Coupon
import java.io.Serializable

data class ActionGiftsDetailFragmentToCouponDetailFragment(
  val coupon: Coupon
) : NavDirections {
  override val actionId: Int get() = R.id.action_giftsDetailFragment_to_couponDetailFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // The class check runs on every read of arguments: Parcelable wins over Serializable, and a
    // Coupon that is neither throws UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(Coupon::class.java)) {
      result.putParcelable("coupon", coupon as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Coupon::class.java)) {
      result.putSerializable("coupon", coupon as Serializable)
    } else {
      throw UnsupportedOperationException(Coupon::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
