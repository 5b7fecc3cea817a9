package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The notification settings' argument: whether the screen is part of the onboarding, where its
 * header is hidden.
 */
data class NotificationSettingsFragmentArgs(val isOnboarding: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isOnboarding", isOnboarding) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationSettingsFragmentArgs =
            NotificationSettingsFragmentArgs(bundle.getBoolean("isOnboarding", false))
    }
}
