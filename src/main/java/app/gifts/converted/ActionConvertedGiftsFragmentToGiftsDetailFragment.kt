/*
 * Builds the navigation action that opens the gift detail screen, carrying the chosen gift in the
 * arguments bundle under the key "gift".
 */
package app.gifts.converted

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Gift
import java.io.Serializable

/**
 * Navigation action from the converted gifts list to the gift detail screen.
 */
data class ActionConvertedGiftsFragmentToGiftsDetailFragment(val gift: Gift): NavDirections {
    override val actionId: Int
        get() = R.id.actionConvertedGiftsToGiftDetail

    override val arguments: Bundle
        get(){
            return Bundle().apply {
                // Parcelable is checked before Serializable, so a Gift that implements both is
                // stored as Parcelable, while one that implements neither makes reading the
                // arguments throw.
                if (Parcelable::class.java.isAssignableFrom(Gift::class.java)) {
                    putParcelable("gift" , gift as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Gift::class.java)) {
                    putSerializable("gift" , gift as Serializable)
                } else {
                    throw UnsupportedOperationException(Gift::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
}
