/*
 * Holds and rebuilds the arguments of one navigation destination: a gift, a balance, an expense
 * and an optional array of selected sub-products. fromBundle reads them back from a Bundle and
 * fails fast on any missing or null required value. fromSavedStateHandle first copies a
 * SavedStateHandle into a Bundle so the same checks apply. Equality, hashing and toString compare
 * and print the array by content through Arrays, not by reference.
 */
package app.talderix

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Money
import java.io.Serializable
import java.util.Arrays
import com.dalvobex.multiflex.data.model.SubProduct

class TaldeRixFragmentArgs(
    @JvmField val gift: Gift,
    val totalBalance: Money,
    val expense: Expense,
    val selectedSubProductList: Array<SubProduct>?
) : NavArgs {

    /** The expense being converted, as the Java callers name it. */
    @JvmField
    val productItem: Expense = expense

    /** The balance the conversion may spend, as the Java callers name it. */
    @JvmField
    val oneItemPrice: Money = totalBalance

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaldeRixFragmentArgs) return false
        if (gift != other.gift) return false
        if (totalBalance != other.totalBalance) return false
        if (expense != other.expense) return false
        // Arrays.equals makes two args with equal sub-product elements equal even when the arrays
        // are distinct objects, and it treats two null arrays as equal.
        return Arrays.equals(selectedSubProductList, other.selectedSubProductList)
    }

    override fun hashCode(): Int {
        // Combines the four fields with the usual multiplier 31 so the hash agrees with equals,
        // including the content-based array hash.
        var result = gift.hashCode()
        result = 31 * result + totalBalance.hashCode()
        result = 31 * result + expense.hashCode()
        result = 31 * result + Arrays.hashCode(selectedSubProductList)
        return result
    }

    override fun toString(): String {
        return "TaldeRixFragmentArgs(gift=" + gift + ", totalBalance=" + totalBalance + ", expense=" + expense + ", selectedSubProductList=" + Arrays.toString(selectedSubProductList) + ")"
    }


    companion object {
        /** The arguments the view model's saved state holds (the fragment's arguments). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaldeRixFragmentArgs =
            fromBundle(Bundle().apply {
                // Only Parcelable values, arrays and nulls are copied. A value of any other type,
                // such as a String, is skipped and then reads as missing in fromBundle.
                for (key in savedStateHandle.keys()) {
                    when (val value = savedStateHandle.get<Any?>(key)) {
                        is Parcelable -> putParcelable(key, value)
                        is Array<*> -> putParcelableArray(key, value.map { it as Parcelable }.toTypedArray())
                        // A stored null keeps its key, so a required argument saved as null fails
                        // with the non-null message rather than the missing one.
                        null -> putParcelable(key, null)
                    }
                }
            })

        @JvmStatic
        fun fromBundle(bundle: Bundle): TaldeRixFragmentArgs {
            // Setting the class loader lets the Bundle unparcel the app's own Gift, Money, Expense
            // and SubProduct classes.
            bundle.classLoader = TaldeRixFragmentArgs::class.java.classLoader
            val gift: Gift
            // Each required argument is checked in turn. An absent key gives
            // IllegalArgumentException, a type that is neither Parcelable nor Serializable gives
            // UnsupportedOperationException, and a null value gives IllegalArgumentException. Gift
            // is checked first, so its error is the one reported when several arguments are
            // missing.
            if (bundle.containsKey("gift")) {
                if (Parcelable::class.java.isAssignableFrom(Gift::class.java) || Serializable::class.java.isAssignableFrom(Gift::class.java)) {
                    gift = bundle["gift"] as Gift?
                        ?: throw IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Gift::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gift\" is missing and does not have an android:defaultValue")
            }
            val totalBalance: Money
            if (bundle.containsKey("totalBalance")) {
                if (Parcelable::class.java.isAssignableFrom(Money::class.java) || Serializable::class.java.isAssignableFrom(Money::class.java)) {
                    totalBalance = bundle["totalBalance"] as Money?
                        ?: throw IllegalArgumentException("Argument \"totalBalance\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Money::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"totalBalance\" is missing and does not have an android:defaultValue")
            }
            val expense: Expense
            if (bundle.containsKey("expense")) {
                if (Parcelable::class.java.isAssignableFrom(Expense::class.java) || Serializable::class.java.isAssignableFrom(Expense::class.java)) {
                    expense = bundle["expense"] as Expense?
                        ?: throw IllegalArgumentException("Argument \"expense\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Expense::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"expense\" is missing and does not have an android:defaultValue")
            }
            val selectedSubProductList: Array<SubProduct>?
            if (bundle.containsKey("selectedSubProductList")) {
                // The only optional argument: a missing key or a stored null array both give null,
                // and each element present is cast to SubProduct.
                selectedSubProductList = bundle.getParcelableArray("selectedSubProductList")?.map { it as SubProduct }?.toTypedArray()
            } else {
                selectedSubProductList = null
            }
            return TaldeRixFragmentArgs(
                gift,
                totalBalance,
                expense,
                selectedSubProductList
            )
        }
    }
}
