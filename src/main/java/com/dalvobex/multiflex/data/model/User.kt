/*
 * Holds a user's id, name, surname and gsm and makes them Parcelable. writeToParcel and
 * Creator.createFromParcel use the same field order: id, name, surname, gsm.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable

data class User(
    val id: Int,
    val name: String,
    val surname: String,
    val gsm: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()

        /**
         * Builds a User from a ConfirmOtp and turns any null name, surname or gsm into an empty
         * string. This keeps the fields non-null, which the !! reads in createFromParcel depend
         * on.
         */
        fun from(confirmOtp: ConfirmOtp) = User(
            id = confirmOtp.id,
            name = confirmOtp.name ?: "",
            surname = confirmOtp.surname ?: "",
            gsm = confirmOtp.gsm ?: ""
        )
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel) = User(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            surname = parcel.readString()!!,
            gsm = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(gsm)
    }
}
