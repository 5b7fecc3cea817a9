/*
 * Makes a product id and its list of sub-products Parcelable so they can travel together in an
 * Android Parcel. writeToParcel writes the id, then the list size, then each SubProduct in order,
 * and Creator.createFromParcel reads back that same sequence, so the two methods must change
 * together.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable

data class SubProductContainer(
    val productId: Int,
    val subProducts: List<SubProduct>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubProductContainer> = Creator()
    }

    class Creator : Parcelable.Creator<SubProductContainer> {
        override fun createFromParcel(parcel: Parcel) = SubProductContainer(
            productId = parcel.readInt(),
            subProducts = parcel.readInt().let { size ->
                ArrayList<SubProduct>(size).apply {
                    // The size read first bounds this loop, and each SubProduct reads its own
                    // fields from the parcel's current position; a size of 2 means two reads in a
                    // row.
                    for (i in 0 until size) {
                        add(SubProduct.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<SubProductContainer?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productId)
        // The size has to come before the items, because createFromParcel uses it to know how many
        // SubProducts to read.
        dest.writeInt(subProducts.size)
        for (subProduct in subProducts) {
            subProduct.writeToParcel(dest, flags)
        }
    }
}
