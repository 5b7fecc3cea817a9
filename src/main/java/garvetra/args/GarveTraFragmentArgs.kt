/*
 * Rebuilds the four arguments a destination receives (gift, brandList, totalBalance and tagList)
 * from a Bundle and holds them as one value object. fromBundle reads each key in turn and throws
 * IllegalArgumentException on the first one that is absent or null, so a returned instance always
 * has all four fields non-null. Two of the fields are arrays, so equals, hashCode and toString are
 * written by hand to work on array contents rather than references.
 */
package garvetra.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dalvobex.multiflex.data.model.Expense.Brand
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.model.ProductTag
import java.io.Serializable

data class GarveTraFragmentArgs(
    val gift: Gift,
    val brandList: Array<Brand>,
    val totalBalance: Money,
    val tagList: Array<ProductTag>,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GarveTraFragmentArgs {
            // The class loader is set before any read so that Parcelable values in the Bundle can
            // be unmarshalled with this app's classes.
            bundle.classLoader = GarveTraFragmentArgs::class.java.classLoader
            val _gift: Gift?
            if (bundle.containsKey("gift")) {
                if (Parcelable::class.java.isAssignableFrom(Gift::class.java) ||
                    Serializable::class.java.isAssignableFrom(Gift::class.java)
                ) {
                    // bundle.get returns the stored object whatever its kind, so the type is only
                    // checked by this cast; a value of another type fails with ClassCastException.
                    _gift = bundle.get("gift") as Gift?
                } else {
                    throw UnsupportedOperationException(
                        Gift::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.",
                    )
                }
                if (_gift == null) {
                    throw IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gift\" is missing and does not have an android:defaultValue")
            }
            val _brandList: Array<Brand>?
            if (bundle.containsKey("brandList")) {
                // getParcelableArray yields Array<Parcelable>, which cannot be cast to
                // Array<Brand> as a whole, so each element is cast and a new typed array is built.
                // A wrong element type throws ClassCastException, and an empty stored array gives
                // an empty brandList.
                _brandList =
                    bundle.getParcelableArray("brandList")?.map { it as Brand }?.toTypedArray()
                if (_brandList == null) {
                    throw IllegalArgumentException("Argument \"brandList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brandList\" is missing and does not have an android:defaultValue")
            }
            val _totalBalance: Money?
            if (bundle.containsKey("totalBalance")) {
                if (Parcelable::class.java.isAssignableFrom(Money::class.java) ||
                    Serializable::class.java.isAssignableFrom(Money::class.java)
                ) {
                    _totalBalance = bundle.get("totalBalance") as Money?
                } else {
                    throw UnsupportedOperationException(
                        Money::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.",
                    )
                }
                if (_totalBalance == null) {
                    throw IllegalArgumentException("Argument \"totalBalance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"totalBalance\" is missing and does not have an android:defaultValue")
            }
            // tagList goes through the same per-element cast and copy as brandList.
            val _tagList: Array<ProductTag>?
            if (bundle.containsKey("tagList")) {
                _tagList =
                    bundle.getParcelableArray("tagList")?.map { it as ProductTag }?.toTypedArray()
                if (_tagList == null) {
                    throw IllegalArgumentException("Argument \"tagList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tagList\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means every key was present and non-null, and the argument order
            // matches the constructor parameters.
            return GarveTraFragmentArgs(_gift, _brandList, _totalBalance, _tagList)
        }
    }

    /**
     * Compares arrays by content, so two instances built from separate Bundles with the same
     * elements are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (javaClass != other?.javaClass) return false

        other as GarveTraFragmentArgs

        if (gift != other.gift) return false
        if (!brandList.contentEquals(other.brandList)) return false
        if (totalBalance != other.totalBalance) return false
        if (!tagList.contentEquals(other.tagList)) return false

        return true
    }

    /**
     * Combines the field hashes with the multiplier 31 in the same order as equals, using content
     * hashes for the arrays so that equal instances hash alike. For example, if gift hashes to 1
     * and the other three fields hash to 0, the steps give 31, then 961, then 29791.
     */
    override fun hashCode(): Int {
        var result = gift.hashCode()
        result = 31 * result + brandList.contentHashCode()
        result = 31 * result + totalBalance.hashCode()
        result = 31 * result + tagList.contentHashCode()
        return result
    }

    override fun toString(): String {
        // contentToString lists the elements, as in [a, b], where an array's default toString
        // prints only its type and identity hash.
        val brandListString = brandList.contentToString()
        val tagListString = tagList.contentToString()
        return "GarveTraFragmentArgs(gift=$gift, brandList=$brandListString, totalBalance=$totalBalance, tagList=$tagListString)"
    }
}
