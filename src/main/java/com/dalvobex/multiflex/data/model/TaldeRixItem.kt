/*
 * Represents items that carry a money value, in two parcelable forms: a checkable amount, and a
 * sub-product with an id, a count and an optional description. Each form writes its fields to a
 * Parcel and reads them back in the same order through its Parcel constructor. The money field is
 * handed to Money's own parcel format.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable

sealed class TaldeRixItem(
    open val money: Money
) : Parcelable {

    data class Amount(
        var checked: Boolean = false,
        override val money: Money
    ) : TaldeRixItem(money), Parcelable {
        /**
         * checked is stored as an int, 1 for true and 0 for false, and any nonzero value reads
         * back as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            Money.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (checked) 1 else 0)
            money.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount {
                return Amount(parcel)
            }

            override fun newArray(size: Int): Array<Amount?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SubProduct(
        val id: Int,
        val count: Int = 0,
        override val money: Money,
        val description: String?
    ) : TaldeRixItem(money), Parcelable {
        /**
         * Reads id, count, money, then description, matching the order writeToParcel uses.
         * description can come back null because it is written with writeString.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            Money.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(count)
            money.writeToParcel(parcel, flags)
            parcel.writeString(description)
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
}
