package com.dalvobex.multiflex.data.model

/**
 * The backend's app settings, stored as JSON under the app settings preference.
 */
data class AppSettings(
    val isForceUpdateRequired: Boolean,
    val testUser: String,
    val faqUrl: String,
    val gdprUrl: String,
    val userAgreementUrl: String,
    val market: Market?
) {
    data class Market(val googlePlayStore: StoreUrl, val huaweiAppGallery: StoreUrl)

    data class StoreUrl(val appUrl: String?, val webUrl: String?)
}
