/*
 * Holds the settings payload that Gson fills from the JSON keys named in @SerializedName, and
 * turns it into an AppSettings. mapToDomain first runs isValid and throws MappingException with
 * the object's text when a required field is null. Only after that does it read fields with !!, so
 * the check must stay ahead of every !!. The force-update flag comes from comparing the server's
 * minimum and banned version strings with a fixed version code, and the nested market block maps
 * itself separately.
 */
package com.dalvobex.multiflex.data.remote.response

import com.google.gson.annotations.SerializedName
import com.dalvobex.multiflex.data.model.AppSettings

import exception.MappingException

import mapper.DomainMapper

data class GetSettingsResponse(
    @SerializedName("android") val androidSystem: System? = null,
    @SerializedName("faqUrl") val faqUrl: String? = null,
    @SerializedName("gdprUrl") val gdprUrl: String? = null,
    @SerializedName("userAgreementUrl") val userAgreementUrl: String? = null,
) : DomainMapper<AppSettings> {
    data class System(
        @SerializedName("forceUpdate") val forceUpdate: ForceUpdate? = null,
        @SerializedName("testUser") val testUser: String? = null,
        @SerializedName("market") val market: Market? = null
    )

    data class Market(
        @SerializedName("googlePlayStore") val googlePlayStore: MarketUrls? = null,
        @SerializedName("huaweiAppGallery") val huaweiAppGallery: MarketUrls? = null
    ) : DomainMapper<AppSettings.Market> {
        fun isValid(): Boolean {
            return true
        }

        /**
         * Each store gets its own StoreUrl even when its block is absent, so a missing
         * googlePlayStore gives a StoreUrl with both URLs null rather than a null store.
         */
        override fun mapToDomain(): AppSettings.Market {
            return AppSettings.Market(
                googlePlayStore = AppSettings.StoreUrl(
                    appUrl = googlePlayStore?.appUrl,
                    webUrl = googlePlayStore?.webUrl
                ),
                huaweiAppGallery = AppSettings.StoreUrl(
                    appUrl = huaweiAppGallery?.appUrl,
                    webUrl = huaweiAppGallery?.webUrl
                )
            )
        }
    }

    data class MarketUrls(
        @SerializedName("appUrl") val appUrl: String?,
        @SerializedName("webUrl") val webUrl: String?
    )

    data class ForceUpdate(
        @SerializedName("minimumVersion") val minimumVersion: String? = null,
        @SerializedName("bannedVersions") val bannedVersions: List<String>? = null
    )

    /**
     * Mapping needs a minimum version, a test user, a FAQ URL, a GDPR URL and a user agreement URL.
     * The market block is optional.
     */
    fun isValid(): Boolean {
        return androidSystem?.forceUpdate?.minimumVersion != null &&
                androidSystem.testUser != null &&
                faqUrl != null &&
                gdprUrl != null &&
                userAgreementUrl != null
    }

    @Throws(MappingException::class)
    override fun mapToDomain(): AppSettings {
        if (!isValid()) {
            throw MappingException(toString())
        }
        // market stays null when the android block has no market, because that block is optional
        // and isValid does not check it.
        return AppSettings(
            isForceUpdateRequired = isUpdateRequired(),
            testUser = androidSystem!!.testUser!!,
            faqUrl = faqUrl!!,
            gdprUrl = gdprUrl!!,
            userAgreementUrl = userAgreementUrl!!,
            market = androidSystem.market?.mapToDomain()
        )
    }

    // 23010112 is this build's version code
    private fun isUpdateRequired(): Boolean {
        // The version strings are parsed as decimal ints. A non-numeric value throws
        // NumberFormatException, not MappingException. For example, a minimum of
        // "23010113" forces an update.
        return if (Integer.parseInt(androidSystem?.forceUpdate!!.minimumVersion!!) > 23010112) {
            true
        } else {
            // When the minimum is not above this build, an update is still required if this
            // build's code is in bannedVersions, and a null list counts as no bans. For example, a
            // minimum of "23010100" with bans ["23010112"] gives true.
            androidSystem!!.forceUpdate!!.bannedVersions?.any { s: String ->
                Integer.parseInt(s) == 23010112
            } ?: false
        }
    }
}
