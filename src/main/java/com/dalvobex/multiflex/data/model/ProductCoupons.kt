/*
 * Pairs a product with an optional coupon list so both can pass through a Parcel. The product is
 * written first using Product's own parcel code. Next comes a presence flag and, when the list
 * exists, a count followed by each coupon. The Parcel constructor reads these back in the same
 * order.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProductCoupons(
  val product: Product,
  var couponList: List<Coupon>? = null
) : Parcelable {
  constructor(parcel: Parcel) : this(
    product = Product.CREATOR.createFromParcel(parcel),
    couponList = if (parcel.readInt() == 0) {
        null
    } else {
      mutableListOf<Coupon>().apply {
        repeat(parcel.readInt()) {
          // Coupons are rebuilt through the parcelize-generated creator, which must read exactly
          // what Coupon.writeToParcel wrote.
          add(parcelableCreator<Coupon>().createFromParcel(parcel))
        }
      }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      product.writeToParcel(parcel, flags)
      if (couponList == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // couponList is a var, so Kotlin cannot smart-cast it after the null check, which is why
        // !! is used here.
        writeInt(couponList!!.count())
        couponList!!.forEach {
          it.writeToParcel(parcel, flags)
        }
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ProductCoupons> {
      override fun createFromParcel(parcel: Parcel): ProductCoupons {
        return ProductCoupons(parcel)
      }

      override fun newArray(size: Int): Array<ProductCoupons?> {
        return arrayOfNulls(size)
      }
    }
  }
}
