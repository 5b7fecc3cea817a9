/*
 * Describes one navigation action that passes a gift, a brand array, a total balance and a tag
 * array to its destination. Each read of arguments builds a new Bundle with one entry per field
 * under the field's name. Gift and Money go in as Parcelable when their class implements it,
 * otherwise as Serializable, and otherwise the read throws, so no Bundle is returned.
 */
package app.gift.expense

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.model.ProductTag
import java.io.Serializable

data class ActionGiftsDetailFragmentToGarveTraFragment(
  val gift: Gift,
  val brandList: Array<Expense.Brand>,
  val totalBalance: Money,
  val tagList: Array<ProductTag>
) : NavDirections {
  override val actionId: Int get() = R.id.action_giftsDetailFragment_to_garveTraFragment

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
    // Unlike gift and totalBalance, the arrays get no Parcelable or Serializable check; each is
    // cast and stored through putParcelableArray.
    result.putParcelableArray("brandList", brandList as Array<Parcelable>)
    if (Parcelable::class.java.isAssignableFrom(Money::class.java)) {
      result.putParcelable("totalBalance", totalBalance as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Money::class.java)) {
      result.putSerializable("totalBalance", totalBalance as Serializable)
    } else {
      throw UnsupportedOperationException(Money::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putParcelableArray("tagList", tagList as Array<Parcelable>)
    return result
  }
}
