package app.talderix;

import G0.n0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sync.UserRepository;

/**
 * Row holder for an expense item. The given object's rootView must be a ConstraintLayout, or the
 * cast throws.
 */
public final class ExpenseItemViewHolder extends n0_2 {

    public final UserRepository binding;

    public ExpenseItemViewHolder(UserRepository userRepository) {
        super((ConstraintLayout) userRepository.rootView);
        this.binding = userRepository;
    }
}
