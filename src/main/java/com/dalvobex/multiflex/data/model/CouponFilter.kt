/*
 * Pairs a coupon status with whether it is selected, unselected by default.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponFilter(val status: Coupon.STATUS, val isChecked: Boolean = false) : Parcelable
