/*
 * Holds a CouponView as a RecyclerView row, together with an EventHandler stored as onCouponClick
 * that nothing in this class calls.
 */
package app.gift.expense;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EventHandler;
import app.ui.coupons.CouponView;

public final class CouponViewHolder extends RecyclerView.ViewHolder {
    public final CouponView couponView;
    public final EventHandler onCouponClick;

    public CouponViewHolder(CouponView couponView, EventHandler eventHandler) {
        super(couponView);
        this.couponView = couponView;
        this.onCouponClick = eventHandler;
    }
}
