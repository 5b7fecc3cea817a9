/*
 * Represents an amount with a currency code and symbol, which default to TRY and ₺, and offers
 * formatted text, arithmetic and Parcel support. Display text goes through AmountFormatter, and
 * amount parses that formatted text back into a Double.
 */
package com.dalvobex.multiflex.data.model

import android.os.Parcel
import android.os.Parcelable
import formatting.AmountFormatter
import java.util.regex.Pattern

data class Money(val value: Double = 0.0,
                 val currencyCode: String = "TRY",
                 val currencySymbol: String = "₺") : Parcelable {

    fun displayValue(withSymbol: Boolean = true) =
            AmountFormatter.format(value, if (withSymbol) currencySymbol else null)

    /**
     * toInt() truncates the fraction, so 12.9 with TRY gives 12TRY.
     */
    fun displayValueWithCurrencyCode() =
            "${value.toInt()}$currencyCode"

    /**
     * Removes dots, then turns commas into dots, so text such as 1.234,50 becomes 1234.50.
     */
    fun displayValueWithoutDots(withSymbol: Boolean = true) =
            displayValue(withSymbol).replace(".", "").replace(",", ".")

    val amount get() = displayValueWithoutDots(false).toDouble()

    /**
     * Both operators keep this operand's currency code and symbol, and the argument's currency is
     * not compared.
     */
    operator fun plus(money: Money) = Money(value + money.value, currencyCode, currencySymbol)
    operator fun minus(money: Money) = Money(value - money.value, currencyCode, currencySymbol)

    fun noMoney() = value == 0.0

    companion object {
        fun fromApiAmountText(amountText: String) = Money(
                amountText.replace(Pattern.compile("[^\\d]").toRegex(), "").toDouble())

        @JvmField val CREATOR = object : Parcelable.Creator<Money> {
            override fun createFromParcel(parcel: Parcel): Money {
                return Money(
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Money?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the value, then the code, then the symbol, which is the order CREATOR reads them in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeDouble(value)
            writeString(currencyCode)
            writeString(currencySymbol)
        }
    }
}
