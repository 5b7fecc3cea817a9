/*
 * Pairs a delivery channel with an enabled flag, and maps each channel to its label string, icon
 * drawable and numeric code.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalvobex.multiflex.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Preference(
    val channel: CHANNEL,
    val enabled: Boolean,
) : Parcelable {

    enum class CHANNEL(val code: Int) {
        SMS(1), EMAIL(2), PUSH(3);

        @StringRes
        fun getNotificationPreferenceTextResId() = when (this) {
            SMS -> R.string.notification_preference_sms_text_label
            EMAIL -> R.string.notification_preference_email_label
            PUSH -> R.string.notification_preference_push_notifications_label
        }

        @DrawableRes
        fun getNotificationPreferenceImageResId() = when (this) {
            SMS -> R.drawable.ic_mobile_phone
            EMAIL -> R.drawable.ic_email
            PUSH -> R.drawable.ic_notifications
        }

        companion object {
            /**
             * Reverses the code mapping, for example 2 gives EMAIL; any code outside 1 to 3 throws
             * IllegalArgumentException rather than returning null.
             */
            fun from(code: Int) = when (code) {
                1 -> SMS
                2 -> EMAIL
                3 -> PUSH
                else -> throw IllegalArgumentException("Illegal CHANNEL value: $code")
            }
        }
    }
}
