package app.auth

import analytics.AnalyticsHelper
import app.data.PreferencesRepository
import remote.AccountRemoteSource

/**
 * Sign-in: the phone number login, the one-time code confirmation (app.sync.LoginAction,
 * ConfirmOtpAction, LoginAndConfirmOtp); the session they open is stored in [preferences].
 */
class AuthRepository(
    val api: AccountRemoteSource,
    val otpApi: AccountRemoteSource,
    val mapper: AnalyticsHelper,
    val preferences: PreferencesRepository
)
