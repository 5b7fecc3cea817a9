package remote

import service.ApiService
import service.PublicApiService

/** The sign-in calls of the backend (app.auth.AuthRepository). */
class AccountRemoteSource(val service: ApiService)

/**
 * The user's own calls (app.sync.UserRepository): settings on the unpinned client, before
 * sign-in; the device and notification preferences on the pinned one.
 */
class UserRemoteSource(val deviceService: ApiService, val settingsService: PublicApiService)

/** The graph builds these over the same ApiService; no repository takes them. */
class CampaignRemoteSource(val service: ApiService)

class HistoryRemoteSource(val service: ApiService)

class NotificationRemoteSource(val service: ApiService)

class CheckoutRemoteSource(val service: ApiService)
