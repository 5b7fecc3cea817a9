package app.onboarding

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Login

/** From the login screen to the one-time code screen, with the login and the phone number. */
data class LoginToOtpDirections(val login: Login, val phoneNumber: String) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_otpFragment

    override val arguments: Bundle
        get() = bundleOf("login" to login, "phoneNumber" to phoneNumber)
}
