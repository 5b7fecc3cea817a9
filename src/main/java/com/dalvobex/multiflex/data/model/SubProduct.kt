/*
 * Holds a sub-product's id, monetary amount and optional description. These are parcelled as an
 * int, a nested Money record and a nullable string.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable

data class SubProduct(
  val id: Int,
  val amount: Money,
  val description: String? = null
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    Money.CREATOR.createFromParcel(parcel),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeInt(id)
      amount.writeToParcel(parcel, flags)
      writeString(description)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SubProduct> {
    override fun createFromParcel(parcel: Parcel): SubProduct {
      return SubProduct(parcel)
    }

    override fun newArray(size: Int): Array<SubProduct?> {
      return arrayOfNulls(size)
    }
  }
}
