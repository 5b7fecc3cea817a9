package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CouponFilterItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final CouponFilterItemBinding binding;

    public BindingViewHolder(CouponFilterItemBinding userRepository) {
        // root must be a ConstraintLayout, or construction throws ClassCastException.
        super((ConstraintLayout) userRepository.root);
        this.binding = userRepository;
    }
}
