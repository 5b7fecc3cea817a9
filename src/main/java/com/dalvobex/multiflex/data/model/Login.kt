/*
 * Holds a login's optional expiry and a mutable verification code, and passes them through an
 * Android Parcel.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable

data class Login(val expires: Long?, var verificationCode: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Login> {
        override fun createFromParcel(parcel: Parcel): Login {
            // A leading 0 means expires was null. Otherwise a long follows, which matches the flag
            // that writeToParcel emits.
            return Login(if (parcel.readInt() == 0)
                null
            else
                parcel.readLong(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Login?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the expiry when it is present, or only 0 when it is null, so the
        // reader knows whether a long follows.
        expires?.let {
            parcel.run {
                writeInt(1)
                writeLong(it)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(verificationCode)
    }
}
