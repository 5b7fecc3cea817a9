package app.ui;

import G0.n0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sync.UserRepository;

public final class BindingViewHolder extends n0_2 {
    public final UserRepository binding;

    public BindingViewHolder(UserRepository userRepository) {
        // root must be a ConstraintLayout, or construction throws ClassCastException.
        super((ConstraintLayout) userRepository.root);
        this.binding = userRepository;
    }
}
