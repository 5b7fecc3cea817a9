/*
 * Describes one navigation action that carries a single Gift argument. The action id is fixed, and
 * each read of arguments builds a new Bundle holding the gift under the key "gift". Equality and
 * hashing depend on the gift alone, so two actions with equal gifts compare equal.
 */
package app.talderix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Gift
import java.io.Serializable

class ActionTaldeRixToGiftsDetail(val gift: Gift) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_expense_convert_fragment_to_gifts_detail_fragment
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a Gift that implements both is stored as a
        // Parcelable. A Gift that implements neither throws when arguments is read, not when the
        // action is constructed.
        if (Parcelable::class.java.isAssignableFrom(Gift::class.java)) {
            result.putParcelable("gift", this.gift as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Gift::class.java)) {
                throw UnsupportedOperationException(Gift::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("gift", this.gift as Serializable)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTaldeRixToGiftsDetail) return false
        if (gift != other.gift) return false
        return true
    }

    override fun hashCode(): Int {
        return gift.hashCode()
    }

    override fun toString(): String {
        return "ActionTaldeRixFragmentToGiftsDetailFragment(gift=" + gift + ")"
    }
}
