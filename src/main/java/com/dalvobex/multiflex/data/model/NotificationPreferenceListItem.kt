/*
 * Defines rows for a preference list: a header carrying a label, or a toggleable item for one
 * channel with an optional drawable.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed class NotificationPreferenceListItem {
    @Parcelize
    data class Header(var label: String) : NotificationPreferenceListItem(), Parcelable

    @Parcelize
    data class Item(
        val id: Int,
        var enabled: Boolean,
        val channel: Preference.CHANNEL,
        @DrawableRes val drawableResId: Int? = null
    ) : NotificationPreferenceListItem(), Parcelable
}
