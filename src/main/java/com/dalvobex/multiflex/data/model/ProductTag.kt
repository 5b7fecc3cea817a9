/*
 * Describes a selectable product tag whose checked state survives parcelling, and provides a
 * factory for the catch-all tag. Both parcel directions use the order id, name, checked flag.
 */
package com.dalvobex.multiflex.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.dalvobex.multiflex.R

data class ProductTag(
  val id: Int,
  val name: String?,
  var isChecked: Boolean = false
) : Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeInt(id)
      writeString(name)
      writeInt(if (isChecked) 1 else 0)
    }
  }

  override fun describeContents() = 0

  companion object {
    /**
     * This is the id given to the tag built by getInclusiveProduct.
     */
    const val INCLUSIVE_PRODUCT_ID = 0

    /**
     * Builds the all-products tag already checked, with its label taken from string resources, so
     * a Context is required.
     */
    fun getInclusiveProduct(context: Context) =
      ProductTag(INCLUSIVE_PRODUCT_ID, context.getString(R.string.all_products), true)

    @JvmField
    val CREATOR = object : Parcelable.Creator<ProductTag> {
      override fun createFromParcel(parcel: Parcel): ProductTag {
        return ProductTag(parcel)
      }

      override fun newArray(size: Int): Array<ProductTag?> {
        return arrayOfNulls(size)
      }
    }
  }
}
