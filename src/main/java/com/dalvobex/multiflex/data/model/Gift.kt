/*
 * Models a gift order with its amounts, dates, status and type, and passes it between Android
 * components as a Parcelable. Its two Money amounts are written and read through Money's own
 * parcel methods in the middle of the gift's field sequence, so the write side and the read side
 * must keep the same order. Status and type have integer codes that from maps back to constants,
 * but parceling stores their enum names instead.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable

data class Gift(val orderCode: String,
                val periodName: String,
                val totalAmount: Money,
                val totalExpense: Money,
                val expireDate: Long, // order expire date
                val orderCreateDate: Long,
                val status: STATUS,
                val type: TYPE,
                val heroProductName: String?,
                val isApprovedByUser: Boolean,
                val isConverted: Boolean = false) : Parcelable {

    enum class STATUS(val code: Int) {
        NEW(0),
        WAITING_FOR_CHECK_CONVERSION(1),
        WAITING_FOR_CHECKS(2),
        FAILED(9),
        COMPLETED(10);

        companion object {
            /**
             * Maps an integer status code to its constant. Any code other than 0, 1, 2, 9 or 10,
             * such as 3, throws IllegalArgumentException.
             */
            fun from(code: Int): STATUS {
                return when (code) {
                       NEW.code -> NEW
                       WAITING_FOR_CHECK_CONVERSION.code -> WAITING_FOR_CHECK_CONVERSION
                       WAITING_FOR_CHECKS.code -> WAITING_FOR_CHECKS
                       FAILED.code -> FAILED
                       COMPLETED.code -> COMPLETED
                       else -> throw IllegalArgumentException("Illegal gift status value: $code")
                }
            }
        }
    }

    enum class TYPE(val code: Int) {
        DEFINITE(1),
        INDEFINITE(2);

        companion object {
            fun from(code: Int): TYPE {
                return when (code) {
                    DEFINITE.code -> DEFINITE
                    INDEFINITE.code -> INDEFINITE
                    else -> throw IllegalArgumentException("Illegal gift type value: $code")
                }
            }
        }
    }

    /**
     * Computed on each read through Money.minus, so the result keeps totalAmount's currency. For
     * example, a total of 100.0 and an expense of 30.0 give 70.0.
     */
    val remainingBalance: Money
        get() = totalAmount - totalExpense

    companion object CREATOR : Parcelable.Creator<Gift> {
        override fun createFromParcel(parcel: Parcel): Gift {
            // Reads fields in exactly the order writeToParcel writes them. heroProductName is the
            // only string read without !!, since it may be null.
            return Gift(parcel.readString()!!,
                    parcel.readString()!!,
                    Money.CREATOR.createFromParcel(parcel),
                    Money.CREATOR.createFromParcel(parcel),
                    parcel.readLong(), parcel.readLong(), STATUS.valueOf(parcel.readString()!!),
                    TYPE.valueOf(parcel.readString()!!), parcel.readString(), parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Gift?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCode)
        parcel.writeString(periodName)
        totalAmount.writeToParcel(parcel, flags)
        totalExpense.writeToParcel(parcel, flags)
        parcel.writeLong(expireDate)
        parcel.writeLong(orderCreateDate)
        parcel.writeString(status.name)
        parcel.writeString(type.name)
        parcel.writeString(heroProductName)
        // Booleans are written as the ints 1 or 0, and createFromParcel treats any nonzero int as
        // true.
        parcel.writeInt(if (isApprovedByUser) 1 else 0)
        parcel.writeInt(if (isConverted) 1 else 0)
    }
}
