/*
 * Shows one coupon as a ConstraintLayout item, filling its inflated binding from a Coupon. Callers
 * store a click action with setItemClickAction and pass data through bindCoupon, which sets the
 * amount, period, optional sub-product line and a status chip colored by status. The root's
 * listener looks up the stored action only when clicked, so the two calls may come in either
 * order.
 */
package app.ui.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Coupon
import app.binding.CouponViewBinding
import views.applyTouchFeedback

class CouponView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: CouponViewBinding
    /**
     * Starts as a no-op, so a click before setItemClickAction does nothing.
     */
    private var itemClickAction: (Coupon) -> Unit = {}

    init {
        binding = CouponViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setItemClickAction(itemClickAction: (Coupon) -> Unit) {
        this.itemClickAction = itemClickAction
        // Touch feedback is added only once an action exists, not on binding.
        binding.root.applyTouchFeedback()
    }

    fun bindCoupon(coupon: Coupon) {
        binding.avatarView.visibility = View.GONE

        binding.amountText.text = coupon.expenseAmount.displayValue()
        binding.periodText.text = coupon.gift.periodName
        binding.iconView.visibility = View.VISIBLE

        // Clicking the whole item hands the coupon to the current click action
        binding.root.setOnClickListener {
            itemClickAction(coupon)
        }
        // Null and empty descriptions both hide the line; the else branch matters when bindCoupon
        // runs again on this view after showing one.
        if (!coupon.subProductDescription.isNullOrEmpty()) {
            binding.subProductText.visibility = View.VISIBLE
            binding.subProductText.text = coupon.subProductDescription

        } else {
            binding.subProductText.visibility = View.GONE
        }

        binding.statusChip.visibility = View.VISIBLE

        // Each status maps to one chip color; the label comes from the status itself.
        when (coupon.status) {
            Coupon.STATUS.NEW -> binding.statusChip.setChipBackgroundColorResource(R.color.transfer_orange)
            Coupon.STATUS.CANCELED -> binding.statusChip.setChipBackgroundColorResource(R.color.expense_red)
            Coupon.STATUS.PREPARING -> binding.statusChip.setChipBackgroundColorResource(R.color.pooh_yellow)
            Coupon.STATUS.USED -> binding.statusChip.setChipBackgroundColorResource(R.color.buyelse_green)
        }
        binding.statusChip.text = coupon.status.getStatusName(context)
    }

}
