/*
 * Parcelable holder carrying only a sale point's name.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterpriseSalePoint(val name: String) : Parcelable
