/*
 * Models an expense as one of two parcelable variants that share an id, a coupon type, a product
 * id and an optional, mutable product, so either can be passed between Android components. Each
 * variant writes its fields to a Parcel in a fixed order, and its Parcel constructor reads them
 * back in that same order, so the two must change together. A nullable product is preceded by an
 * int flag, 0 for absent and 1 for present, before its own fields. Balance then appends a
 * sub-product after the product.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvobex.multiflex.data.type.CouponType

sealed class Expense(
    open val id: Int,
    open val selectedCouponType: CouponType,
    open val productId: Int,
    open var product: Product? = null
) : Parcelable {

    data class Balance(
        override val id: Int,
        override val selectedCouponType: CouponType,
        override val productId: Int,
        override var product: Product? = null,
        val subProduct: SubProduct
    ) : Expense(id, selectedCouponType, productId), Parcelable {

        /**
         * Reads fields in the order writeToParcel writes them. The coupon type is restored by its
         * enum name, so renaming a CouponType constant breaks parcels written under the old name,
         * and a null string throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            CouponType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
            SubProduct.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(selectedCouponType.name)
            parcel.writeInt(productId)
            // Copies the mutable property into a local so the null check and the write see the
            // same value.
            val product = this.product
            if (product == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                product.writeToParcel(parcel, flags)
            }
            // Written after the optional product, so the reader must consume the product flag and
            // the product first.
            subProduct.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Balance> {
            override fun createFromParcel(parcel: Parcel): Balance {
                return Balance(parcel)
            }

            override fun newArray(size: Int): Array<Balance?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Brand(
        override val id: Int,
        override val selectedCouponType: CouponType,
        override val productId: Int,
        override var product: Product? = null
    ) : Expense(id, selectedCouponType, productId), Parcelable {
        /**
         * Same layout as Balance, but with no trailing sub-product.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            CouponType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(selectedCouponType.name)
            parcel.writeInt(productId)
            val product = this.product
            if (product == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                product.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Brand> {
            override fun createFromParcel(parcel: Parcel): Brand {
                return Brand(parcel)
            }

            override fun newArray(size: Int): Array<Brand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
