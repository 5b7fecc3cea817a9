/*
 * Parcelable coupon record holding its gift, amounts, dates, type and status. Its product can be
 * attached after construction through setProduct and read through product. STATUS maps stored
 * integer codes to enum values and to localized display names.
 */
package com.dalvobex.multiflex.data.model

import android.content.Context
import android.os.Parcelable
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.type.CouponType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coupon(
    val id: Int,
    val gift: Gift,
    val productId: Int,
    private var _product: Product?,
    val expenseId: Int?,
    val salePointId: Int?,
    val expenseAmount: Money,
    val code: String?,
    val type: CouponType,
    val expireDate: Long,
    val createDate: Long?,
    val status: STATUS,
    val subProductDescription: String?,
    val usageLink: String?,
    val pinCode: String?
) : Parcelable {

    val product: Product?
        get() = _product

    /**
     * This changes the object in place. Because _product is a constructor property, it also counts
     * in equals, hashCode and copy.
     */
    fun setProduct(product: Product) {
        _product = product
    }

    /**
     * False for both a null and an empty code.
     */
    fun isCouponCodeAvailable() = !code.isNullOrEmpty()

    fun isPhysicalCoupon() = this.type == CouponType.PHYSICAL

    enum class STATUS(val code: Int) {
        NEW(0),
        USED(10),
        PREPARING(20),
        CANCELED(30);

        fun getStatusName(context: Context): String {
            return when (this) {
                NEW -> context.getString(R.string.couponStatusNew)
                USED -> context.getString(R.string.couponStatusUsed)
                PREPARING -> context.getString(R.string.couponStatusPreparing)
                CANCELED -> context.getString(R.string.couponStatusCanceled)
            }
        }

        companion object {

            /**
             * Searches the four codes in order. For example, 20 gives PREPARING, while 15 throws
             * IllegalArgumentException.
             */
            fun from(value: Int): STATUS =
                values().firstOrNull { it.code == value }
                    ?: throw IllegalArgumentException("Illegal coupon status value: $value")
        }
    }

}
