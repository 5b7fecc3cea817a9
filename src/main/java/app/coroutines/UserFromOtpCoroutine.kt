package app.coroutines

import com.dalvobex.multiflex.data.model.ConfirmOtp
import com.dalvobex.multiflex.data.model.User
import kotlinx.coroutines.flow.first

/**
 * Creates a user from the stored OTP confirmation.
 */
internal suspend fun ProfileViewModel.userFromOtpCoroutine(
    ): User {
    // first() waits for one value; a null stored confirmation throws here.
    return User.from(preferences.confirmOtpStore.first() as ConfirmOtp)
}
