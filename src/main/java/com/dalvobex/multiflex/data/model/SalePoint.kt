/*
 * Holds a sale point's id and name, parcelled as an int followed by a non-null string and read
 * back in that order.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable

data class SalePoint(
  val id: Int,
  val name: String
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeInt(id)
      writeString(name)
    }
  }

  override fun describeContents() = 0

  /**
   * The companion is named CREATOR so that Android finds it as a static field.
   */
  companion object CREATOR : Parcelable.Creator<SalePoint> {
    override fun createFromParcel(parcel: Parcel) = SalePoint(parcel)
    override fun newArray(size: Int) = arrayOfNulls<SalePoint>(size)
  }
}
