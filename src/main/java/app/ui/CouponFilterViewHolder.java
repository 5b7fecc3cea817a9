/*
 * Holds a coupon filter row's binding for a RecyclerView adapter. The binding's root becomes the
 * item view, and the binding stays reachable through the public field.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CouponFilterItemBinding;

public final class CouponFilterViewHolder extends RecyclerView.ViewHolder {
    public final CouponFilterItemBinding binding;

    public CouponFilterViewHolder(CouponFilterItemBinding binding) {
        // root must be a ConstraintLayout, or construction throws ClassCastException.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
