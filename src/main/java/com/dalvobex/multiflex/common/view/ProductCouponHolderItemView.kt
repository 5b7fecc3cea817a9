/*
 * Row that shows a product and its coupons, with bindCoupons choosing the texts by GiftDetailMode.
 * PRODUCT puts the product name in the price slot and the coupon count in the title, with no
 * detail line. DETAIL shows the summed coupon expenses, then the product name, then the count as
 * an extra detail line.
 */
package com.dalvobex.multiflex.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Money
import com.dalvobex.multiflex.data.model.ProductCoupons
import app.binding.ProductCouponHolderBinding
import app.ui.coupons.GiftDetailMode
import app.ui.coupons.TextOption
import views.applyTouchFeedback

class ProductCouponHolderItemView : ConstraintLayout {
    private val binding = ProductCouponHolderBinding.inflate(
        LayoutInflater.from(context), this
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.root.applyTouchFeedback()
    }

    fun bindCoupons(
        coupons: ProductCoupons,
        productCouponHolderType: GiftDetailMode,
        isActive: Boolean,
        onItemClick: ((ProductCoupons) -> Unit)?
    ) {
        binding.avatar.setAvatarContent(TextOption(coupons.product.imageUrl.orEmpty()))
        binding.actionImage.isVisible = true
        // The listener is replaced on every bind. With a null onItemClick the row still takes
        // clicks but does nothing.
        binding.root.setOnClickListener { onItemClick?.invoke(coupons) }

        val priceText = when (productCouponHolderType) {
            GiftDetailMode.PRODUCT ->
                coupons.product.name
            // Adds the expense amount of every coupon, so 2.5 and 1.5 give a Money of 4.0. A null
            // or empty list gives 0.
            GiftDetailMode.DETAIL ->
                coupons.couponList
                    .orEmpty()
                    .map { it.expenseAmount }
                    .sumOf { it.value }
                    .let(::Money)
                    .displayValue()
        }
        // The trailing !! throws if the chosen value is null, which can only be the product name
        // in DETAIL mode.
        val titleText = when (productCouponHolderType) {
            GiftDetailMode.PRODUCT ->
                context.getString(R.string.number_of_items, coupons.couponList.orEmpty().size.toString())
            GiftDetailMode.DETAIL ->
                coupons.product.name
        }!!

        val detailText = when (productCouponHolderType) {
            GiftDetailMode.DETAIL ->
                context.getString(R.string.number_of_items, coupons.couponList.orEmpty().size.toString())
            else -> null
        }

        binding.priceText.text = priceText
        binding.nameText.text = titleText
        binding.detailText.isVisible = detailText != null
        binding.detailText.text = detailText
        binding.chip.isVisible = isActive
        // The chip text comes from the first coupon's status only, and is null when there are no
        // coupons or no status. The chip's visibility depends on isActive alone.
        binding.chip.text = coupons.couponList.orEmpty()
            .firstOrNull()
            ?.status?.getStatusName(context)
    }

    fun setActionImage(drawable: Drawable?) {
        binding.actionImage.setImageDrawable(drawable)
    }
}
