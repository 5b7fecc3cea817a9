/*
 * Describes the navigation action that opens the gift detail screen with a single gift argument.
 * Each read of arguments builds a new Bundle that holds the gift under "gift", as a Parcelable if
 * Gift implements Parcelable and otherwise as a Serializable. It throws
 * UnsupportedOperationException if Gift implements neither.
 */
package gifts.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Gift
import java.io.Serializable

data class ActionGiftsFragmentToGiftsDetailFragment(
    val gift: Gift,
) : NavDirections {
    override val actionId: Int = R.id.action_gifts_fragment_to_gifts_detail_fragment

    override val arguments: Bundle
        get() = Bundle().apply {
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
        }
}
