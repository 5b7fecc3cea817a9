/*
 * Holds a notification-channel row binding together with the three-argument callback that
 * ToggleCheckListener invokes with item id, channel code and checked state.
 */
package notifications.settings;

import app.broadcast.NotificationChannelBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final NotificationChannelBinding binding;
    public final Function3 channelListener;

    public ChannelViewHolder(NotificationChannelBinding binding, Function3 channelListener) {
        super(binding.root);
        // Only the listener is null-checked here; a null binding already fails when binding.root
        // is read for the super call.
        Intrinsics.checkNotNullParameter(channelListener, "channelStatedChanged");
        this.binding = binding;
        this.channelListener = channelListener;
    }

}
