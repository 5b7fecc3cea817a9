package app.store

import app.sync.GiftRepository

/**
 * The gift detail's access to the gift repository (GiftViewModel.giftStore).
 */
class GiftStore(@JvmField val giftRepository: GiftRepository)
