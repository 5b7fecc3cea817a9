/*
 * Groups a labelled set of per-channel preferences under a numeric id, parcelable.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationPreference(val id: Int, val label: String, val preferences: List<Preference>) :
    Parcelable
