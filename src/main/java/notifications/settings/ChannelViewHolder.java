package notifications.settings;

import app.broadcast.NotificationChannelBinding;

import G0.n0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import J5.g_2;

public final class ChannelViewHolder extends n0_2 {
    public final NotificationChannelBinding binding;
    public final g_2 channelListener;

    public ChannelViewHolder(NotificationChannelBinding binding, g_2 channelListener) {
        // The root is cast to ConstraintLayout; a binding with any other root type fails here.
        super((ConstraintLayout) binding.root);
        z5.i_2.e("channelStatedChanged", channelListener);
        this.binding = binding;
        // ToggleCheckListener sends every switch change of this row to this listener.
        this.channelListener = channelListener;
    }

}
