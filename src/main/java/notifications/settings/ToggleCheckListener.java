/*
 * A check-change listener whose target and payload are read according to variant. With variant 0
 * they are a ChannelViewHolder and that row's preference Item; with any other variant they are a
 * ProductTag and a one-argument callback.
 */
package notifications.settings;

import android.widget.CompoundButton;

import com.dalvobex.multiflex.data.model.NotificationPreferenceListItem;
import com.dalvobex.multiflex.data.model.ProductTag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Variant 0 toggles a notification channel; any other variant reports a checked product tag.
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final Object target;
    public final Object payload;

    public ToggleCheckListener(Object target, int variant, Object payload) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) target;
                // Both checking and unchecking are reported, each passing the item's id, its
                // channel code and the new checked state to the holder's listener.
                channelViewHolder.channelListener.invoke(Integer.valueOf(((NotificationPreferenceListItem.Item) payload).getId()), Integer.valueOf(((NotificationPreferenceListItem.Item) payload).getChannel().getCode()), Boolean.valueOf(isChecked));
                return;
            default:
                ProductTag productTag = (ProductTag) target;
                Intrinsics.checkNotNullParameter(productTag, "$category");
                Function1 onTagChecked = (Function1) payload;
                Intrinsics.checkNotNullParameter(onTagChecked, "$onTagChecked");
                // In this variant, unchecking does nothing.
                if (isChecked) {
                    // A tag with id 0 is passed to the callback as null instead of the tag itself.
                    onTagChecked.invoke(productTag.getId() == 0 ? null : productTag);
                    return;
                }
                return;
        }
    }
}
