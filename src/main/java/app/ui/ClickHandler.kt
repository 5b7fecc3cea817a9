/*
 * Routes a view click to one of several behaviours chosen by kind, casting target and payload to
 * the types that kind expects, so a caller that pairs a kind with the wrong objects gets a
 * ClassCastException at click time. Most kinds pass the payload to a lambda held in target. Kind 0
 * asks a filter callback to flip a checkbox. Kind 6 copies a coupon code and confirms it, and kind
 * 7 hands a coupon to a view holder.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.gift.expense.CouponViewHolder
import views.applyTouchFeedback
import app.helpers.copyToClipboard
import helpers.showToastInActivity
import com.dalvobex.multiflex.R
import com.dalvobex.multiflex.common.view.CouponCodeView
import com.dalvobex.multiflex.data.model.Coupon
import com.dalvobex.multiflex.data.model.Expense
import com.dalvobex.multiflex.data.model.TaldeRixItem
import com.dalvobex.multiflex.data.model.Gift
import com.dalvobex.multiflex.data.model.Notification
import com.dalvobex.multiflex.data.model.ProductCoupons
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class ClickHandler(
  private val target: Any,
  private val kind: Int,
  private val payload: Any,
) : View.OnClickListener {
  @Suppress("UNCHECKED_CAST")
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val holder = target as CouponFilterViewHolder
        (payload as (Boolean) -> Unit).invoke(!holder.binding.checkBox.isChecked)
      }
      1 -> {
        val giftClicked = target as (Gift) -> Unit
        giftClicked(payload as Gift)
      }
      2 -> (target as (TaldeRixItem.Amount) -> Unit).invoke(payload as TaldeRixItem.Amount)
      3 -> (target as (TaldeRixItem.SubProduct) -> Unit).invoke(payload as TaldeRixItem.SubProduct)
      4 -> {
        val notificationClicked = target as (Notification) -> Unit
        notificationClicked(payload as Notification)
      }
      // Kind 5 does the same as kind 1: it passes the Gift to a Gift lambda.
      5 -> {
        val onClick = target as (Gift) -> Unit
        val convertedGift = payload as Gift
        onClick(convertedGift)
      }
      6 -> {
        val codeView = target as CouponCodeView
        val coupon = payload as Coupon
        // Kind 6 needs a non-null view, since the touch feedback is applied to the clicked view.
        view!!.applyTouchFeedback()
        val context: Context = codeView.context
        val label = codeView.context.getString(R.string.coupon_code_clipboard_label)
        // A coupon with no code copies an empty string rather than skipping the copy.
        context.copyToClipboard(label, coupon.code ?: "")
        // The confirmation uses showToastInActivity whenever an activity can be reached. A Toast is shown
        // only for other contexts.
        if (context is FragmentActivity) {
          context.showToastInActivity(context.getString(R.string.coupon_code_copied))
        } else {
          // views inflated inside a fragment may carry a wrapped context around the activity
          if (context is FragmentContextWrapper && context.baseContext is AppCompatActivity) {
            val activity = context.baseContext as AppCompatActivity
            activity.showToastInActivity(context.getString(R.string.coupon_code_copied))
            // Returning here keeps the plain Toast below from showing as a second confirmation.
            return
          }
          Toast.makeText(context, context.getString(R.string.coupon_code_copied), Toast.LENGTH_SHORT).show()
        }
      }
      7 -> {
        val holder = target as CouponViewHolder
        val coupon = payload as Coupon
        holder.onCouponClick(coupon)
      }
      8 -> (target as (Expense.Brand) -> Unit).invoke(payload as Expense.Brand)
      else -> {
        val onClick = target as (ProductCoupons) -> Unit
        val productCoupons = payload as ProductCoupons
        onClick(productCoupons)
      }
    }
  }
}
