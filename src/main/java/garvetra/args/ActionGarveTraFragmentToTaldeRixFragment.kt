/*
 * Describes one navigation action that carries a gift, a total balance, a brand and an optional
 * sub-product array to its destination. The navigation component reads actionId to pick the action
 * and arguments to get the values. Each read of arguments builds a fresh Bundle, so the
 * constructor fields are the only stored state.
 */
package garvetra.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.Expense.Brand
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.model.SubProduct
import java.io.Serializable

/**
 * Equality and hashCode come from the data class, so the nullable array field is compared by
 * reference, not by content.
 */
data class ActionGarveTraFragmentToTaldeRixFragment(
    val gift: Gift,
    val totalBalance: Money,
    val expense: Brand,
    val selectedSubProductList: Array<SubProduct>?,
) : NavDirections {
    override val actionId: Int = R.id.action_brand_choose_fragment_to_expense_convert_fragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Each argument is stored as a Parcelable when its class implements Parcelable, and
            // otherwise as a Serializable. A class that implements neither makes every read of
            // arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Gift::class.java)) {
                putParcelable("gift", gift as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Gift::class.java)) {
                putSerializable("gift", gift as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Gift::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            if (Parcelable::class.java.isAssignableFrom(Money::class.java)) {
                putParcelable("totalBalance", totalBalance as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Money::class.java)) {
                putSerializable("totalBalance", totalBalance as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Money::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // The Bundle method is chosen from the interfaces of Expense, while the value stored
            // under "expense" is the expense field.
            if (Parcelable::class.java.isAssignableFrom(Expense::class.java)) {
                putParcelable("expense", expense as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Expense::class.java)) {
                putSerializable("expense", expense as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Expense::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // A null selectedSubProductList is stored as a null entry under its key rather than
            // left out.
            putParcelableArray("selectedSubProductList", selectedSubProductList)
        }
}
