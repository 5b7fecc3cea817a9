/*
 * Card that shows one gift. bindGift fills the text fields from a Gift, derives the spent
 * percentage for a circular indicator, starts the expiry timer for timed gifts and switches
 * between the normal, used and converted looks. The bound gift is kept in the gift property. The
 * click handlers installed through infoTimerClickAction read that property when clicked, so they
 * pass the most recently bound gift. Timer state lives in the timer child view, and this class
 * only reads and writes it there.
 */
package com.dalvobex.multiflex.common.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Gift
import app.binding.GiftItemBinding
import formatting.AmountFormatter
import app.ui.coupons.ImageResourceOption
import extensions.DateFormatter.formatDate

class GiftItemView : MaterialCardView {
    /**
     * Inflating with this as root attaches the gift_item layout to the card. binding must stay
     * declared before the properties below, because their initialisers read it in declaration
     * order.
     */
    val binding = GiftItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.gift_item, this)
    )

    val giftTimerComplete = binding.timer.giftTimerComplete

    /**
     * Has no backing field: reads come from the timer, and writes go to the timer's setTime.
     */
    var remainingTime: Long
        get() = binding.timer.remainingTime
        set(value) = binding.timer.setTime(value)

    /**
     * Assigning an action also shows the info icon and makes the footer and the timer forward
     * clicks, passing whatever gift is bound when the click happens.
     */
    var infoTimerClickAction: (Gift?) -> Unit = {}
        set(infoClickAction) {
            field = infoClickAction
            binding.avatarInfoIcon.isVisible = true
            binding.footer.setOnClickListener { infoTimerClickAction(gift) }
            binding.timer.setOnClickListener { infoTimerClickAction(gift) }
        }

    var gift: Gift? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.avatarInfoIcon.setAvatarContent(ImageResourceOption(R.drawable.icon_action))

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.gift_item_background_color))
        // Rounded corners of 12dp, converted to pixels
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, 12f * Resources.getSystem().displayMetrics.density + 0.5f)
            .build()
    }

    fun bindGift(gift: Gift, timerVisible: Boolean, activated: Boolean) {
        this.gift = gift
        binding.priceText.text = gift.periodName
        binding.nameText.text = formatDate(gift.orderCreateDate)
        binding.label.text = gift.totalAmount.displayValue()
        binding.icon.isVisible = timerVisible
        // Not clamped, so spending beyond the total gives a negative remaining amount. It is
        // formatted with the expense's currency symbol.
        val remaining = gift.totalAmount.value - gift.totalExpense.value

        binding.statusText.text = AmountFormatter.format(remaining, gift.totalExpense.currencySymbol)
        // Both values are cut to Int before dividing, so 25.9 spent of 100.0 gives 25 * 100 / 100
        // = 25. A total that cuts to 0 gives 0.
        val total = gift.totalAmount.value.toInt()
        val percentage = if (total == 0) 0 else gift.totalExpense.value.toInt() * 100 / total
        binding.textViewNameRemainingAmountRatio.text = context.getString(R.string.available_percentage, percentage)

        binding.circularProgressRemainingAmountRatio.max = 100
        binding.circularProgressRemainingAmountRatio.progress = percentage
        // Time left until expiry, compared against currentTimeMillis and floored at 0. An
        // expireDate 5000 ms in the past gives 0 rather than -5000.
        val currentTime = System.currentTimeMillis()
        var duration = gift.expireDate - currentTime
        if (duration < 0) {
            duration = 0
        }

        // Indefinite or converted gifts hide the timer group and never get a counter set.
        if (gift.type == Gift.TYPE.INDEFINITE || gift.isConverted) {
            binding.group.isVisible = false
        } else {
            binding.group.isVisible = true
            binding.timer.setCounter(duration)
        }

        if (gift.isConverted) {
            binding.circularProgressRemainingAmountRatio.isVisible = false
            binding.textViewNameRemainingAmountRatio.isVisible = false
            binding.image.isVisible = true
        }
        // A gift counts as used only when the caller marks it activated, the user approved it and
        // it is not converted. In that case it overrides the percentage text and the ring progress
        // set above.
        val isUsed = activated && gift.isApprovedByUser && !gift.isConverted

        binding.container.isVisible = isUsed
        binding.badge.isVisible = isUsed
        binding.textViewNameRemainingAmountRatio.isVisible = !isUsed && !gift.isConverted
        // A used gift shows a full ring in the back colour and hides the info icon, even if
        // infoTimerClickAction had made it visible.
        if (isUsed) {
            binding.circularProgressRemainingAmountRatio.setIndicatorColor(
                ContextCompat.getColor(
                    binding.circularProgressRemainingAmountRatio.context,
                    R.color.gift_progress_back_color
                )
            )
            binding.circularProgressRemainingAmountRatio.progress = 100
            binding.avatarInfoIcon.isVisible = false
        } else {
            binding.circularProgressRemainingAmountRatio.setIndicatorColor(
                ContextCompat.getColor(context, R.color.gift_progress_front_color)
            )
        }
    }
}
