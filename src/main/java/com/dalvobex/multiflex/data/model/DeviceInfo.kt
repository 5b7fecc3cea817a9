/*
 * Mutable parcelable device and app description. Unset numbers default to -1, the model to
 * "Unknown" and the id to null.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceInfo(
    var uniqueId: String? = null,
    var deviceModel: String = "Unknown",
    var appVersionName: String,
    var appVersionCode: Int = -1,
    var deviceOsInfo: String,
    var deviceOsVersion: Int = -1
) : Parcelable
