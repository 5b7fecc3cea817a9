/*
 * Fills an expense row from a list of balances. The first balance supplies the avatar image URL
 * and the product name. The list size decides between a quantity label and a single description.
 * The amount shown is the sum over all balances. The avatar receives a TextOption, so AvatarView
 * loads its image from that URL.
 */
package com.dalvobex.multiflex.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.coupons.TextOption
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.Money
import app.binding.ExpenseItemViewBinding

class ExpenseItemView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: ExpenseItemViewBinding

    init {
        // Inflated with this view as parent, so the layout is attached directly. The image view
        // starts hidden and nothing here shows it again.
        binding = ExpenseItemViewBinding.inflate(LayoutInflater.from(context), this)
        binding.imageView.visibility = View.GONE
    }

    fun setBalanceList(balanceList: List<Expense.Balance>) {
        // An empty list returns before touching any view, leaving the previous contents in place.
        if (balanceList.isEmpty()) return

        val balance = balanceList.first()
        val product = balance.product
        // A missing product or a missing URL falls back to an empty string.
        val productImageUrl = product?.imageUrl ?: ""

        binding.avatarView.setAvatarContent(
            TextOption(
                productImageUrl
            )
        )

        val quantity = balanceList.size
        // With 3 balances, the quantity label gets "3" through string_x_quantity and the
        // description is left unchanged. With exactly 1 balance, that balance's sub-product
        // description is shown.
        when {
            quantity > 1 -> {
                val quantityText = context.getString(R.string.string_x_quantity, quantity.toString())
                binding.quantityText.text = quantityText
            }
            quantity == 1 -> {
                val balanceItem = balanceList.first()
                binding.descriptionText.visibility = View.VISIBLE
                val description = balanceItem.subProduct.description
                binding.descriptionText.text = description
            }
        }

        val productName = product?.name
        binding.productNameText.text = productName

        // Adds the value of every balance's sub-product amount, so values 2 and 3 give 5, then
        // shows the total through Money's display formatting.
        val calculatedAmount = balanceList
            .map { it.subProduct.amount }
            .sumOf { it.value }

        with(binding.amountText) {
            visibility = View.VISIBLE
            val displayAmountValue = Money(
                value = calculatedAmount
            ).displayValue()
            text = displayAmountValue
        }
    }
}
