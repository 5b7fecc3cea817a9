package app.coroutines

import com.dalvobex.multiflex.data.model.ConfirmOtp
import kotlinx.coroutines.flow.first

/**
 * Saves the id of the stored OTP confirmation and collects the result.
 */
internal suspend fun ProfileViewModel.confirmOtpCoroutine(
    ) {
    val userRepository = repository
    // first() suspends for one value; a null stored confirmation throws NullPointerException.
    val userId = (preferences.confirmOtpStore.first() as ConfirmOtp).id
    userRepository.saveUserId(userId).collect(ResultCollector(this, 0))
}
