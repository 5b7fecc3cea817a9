/*
 * Carries a product's catalogue fields and converts them to and from an Android Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. Nested tags and
 * sub-products are handled by their own parcel code, so both sides must change together.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvobex.multiflex.data.type.CouponType

data class Product(
  val id: Int,
  val name: String,
  val description: String?,
  val tags: List<ProductTag>,
  val imageUrl: String?,
  val termsOfUseUrl: String?,
  val supportedCouponType: CouponType,
  val hasSubProducts: Boolean,
  val isInstantlySupplied: Boolean,
  val subProducts: List<SubProduct>?
) : Parcelable {
  /**
   * Every read must mirror writeToParcel field for field, because one mismatched read shifts all
   * later reads.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readString(),
    mutableListOf<ProductTag>().apply {
      // Tags arrive as a count followed by that many ProductTag records; for example, 2 is
      // followed by two id/name/checked triples, and 0 gives an empty list.
      repeat(parcel.readInt()) {
        add(ProductTag.CREATOR.createFromParcel(parcel))
      }
    },
    parcel.readString(),
    parcel.readString(),
    CouponType.valueOf(parcel.readString()!!),
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    if (parcel.readInt() == 0) {
      // A leading 0 marks a null sub-product list. This stays distinct from an empty list, which
      // arrives as 1 followed by a count of 0.
      null
    } else {
      mutableListOf<SubProduct>().apply {
        repeat(parcel.readInt()) {
          add(SubProduct.CREATOR.createFromParcel(parcel))
        }
      }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      writeInt(id)
      writeString(name)
      writeString(description)
      writeInt(tags.count())
      tags.forEach { tag ->
        tag.writeToParcel(this, flags)
      }
      writeString(imageUrl)
      writeString(termsOfUseUrl)
      // The coupon type travels as its enum name and is rebuilt with valueOf, so the writer and
      // reader must share the same constant names.
      writeString(supportedCouponType.name)
      writeInt(if (hasSubProducts) 1 else 0)
      writeInt(if (isInstantlySupplied) 1 else 0)
      if (subProducts == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(subProducts.size)
        subProducts.forEach {
          it.writeToParcel(parcel, flags)
        }
      }
    }
  }

  override fun describeContents() = 0

  /**
   * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
   * unparcelling a Product.
   */
  companion object CREATOR : Parcelable.Creator<Product> {
    override fun createFromParcel(parcel: Parcel): Product {
      return Product(parcel)
    }

    override fun newArray(size: Int): Array<Product?> {
      return arrayOfNulls(size)
    }
  }
}
