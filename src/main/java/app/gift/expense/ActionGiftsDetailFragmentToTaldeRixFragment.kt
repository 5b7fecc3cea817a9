/*
 * Describes one navigation action that hands a gift, a total balance, an expense and an optional
 * sub-product selection to its destination. Each read of arguments builds a fresh Bundle keyed by
 * the field names. The three single objects each take the Parcelable route, then the Serializable
 * route, then an exception. The fields are written in order, so a throw on an earlier field ends
 * the read before later keys are added.
 */
package app.gift.expense

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.model.SubProduct
import java.io.Serializable

data class ActionGiftsDetailFragmentToTaldeRixFragment(
  val gift: Gift,
  val totalBalance: Money,
  val expense: Expense,
  val selectedSubProductList: Array<SubProduct>?
) : NavDirections {
  override val actionId: Int get() = R.id.action_giftsDetailFragment_to_taldeRixFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Gift::class.java)) {
      result.putParcelable("gift", gift as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Gift::class.java)) {
      result.putSerializable("gift", gift as Serializable)
    } else {
      throw UnsupportedOperationException(Gift::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Money::class.java)) {
      result.putParcelable("totalBalance", totalBalance as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Money::class.java)) {
      result.putSerializable("totalBalance", totalBalance as Serializable)
    } else {
      throw UnsupportedOperationException(Money::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Expense follows the same order of checks as Gift and Money, so Parcelable is used when the
    // class implements both.
    if (Parcelable::class.java.isAssignableFrom(Expense::class.java)) {
      result.putParcelable("expense", expense as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Expense::class.java)) {
      result.putSerializable("expense", expense as Serializable)
    } else {
      throw UnsupportedOperationException(Expense::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This array is the only nullable field, and the nullable cast keeps null, so the key is still
    // written with a null value when nothing was selected.
    result.putParcelableArray("selectedSubProductList", selectedSubProductList as
        Array<Parcelable>?)
    return result
  }
}
