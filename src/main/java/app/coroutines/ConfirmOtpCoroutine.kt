package app.coroutines

import kotlinx.coroutines.flow.first

/**
 * Saves the id of the stored OTP confirmation and collects the result.
 */
internal suspend fun OrderViewModel.confirmOtpCoroutine(
    ) {
    val userRepository = repository
    // first() suspends for one value; a null stored confirmation throws NullPointerException.
    val userId = preferences.confirmOtp.first()!!.getId()
    userRepository.saveUserId(userId).collect(ResultCollector(this, 0))
}
