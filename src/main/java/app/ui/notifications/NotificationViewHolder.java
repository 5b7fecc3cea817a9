package app.ui.notifications;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AvatarTextBinding;

/**
 * A notification row of DashboardAdapter: the row's binding (avatar and title), whose root is the
 * item view.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final AvatarTextBinding binding;

    public NotificationViewHolder(AvatarTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
